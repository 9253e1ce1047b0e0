package app.melvavan.effezzientordermodulelibrary.interfaces;

/**
 * The order module's extra keys and values.
 */
public class Constants {

    public static final String FROM = "from";

    /**
     * Values of an information-desk entry's sharedtype, compared ignoring case.
     */
    public static final String PUBLIC = "Public";
    public static final String PRIVATE = "Private";
}
