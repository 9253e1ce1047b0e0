/*
 * An empty public class with no fields or methods.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

public class RequestServiceAdapter {
}
