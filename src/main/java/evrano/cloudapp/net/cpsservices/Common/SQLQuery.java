/*
 * Declares a public class with no fields, constructors or methods.
 */
package evrano.cloudapp.net.cpsservices.Common;

public class SQLQuery {
}
