package app.melvavan.effezzientordermodulelibrary.interfaces;

/**
 * The order module's base URLs. The app sets them through the setters before it opens any
 * screen of the module. setServerIP also rebuilds MAIN_URL from the server and DOMAIN, and
 * ITEM_IMAGE_URL from the server and the document path; setMainUrl replaces MAIN_URL only.
 * UrlConstants copies MAIN_URL once, when it is first loaded.
 */
public class WebAPIConstants {

    private static final String DOMAIN = "WebApi/api/";
    private static final String ITEM_IMAGE_PATH = "images/item/";

    private static String SERVER_IP = "https://app.example/";
    private static String DOCUMENT_PATH = "";

    /**
     * Ends with "/", as UrlConstants appends paths with no separator.
     */
    public static String MAIN_URL = SERVER_IP + DOMAIN;
    public static String ITEM_IMAGE_URL = SERVER_IP + DOCUMENT_PATH + ITEM_IMAGE_PATH;

    public static void setServerIP(String serverIP) {
        SERVER_IP = serverIP;
        MAIN_URL = SERVER_IP + DOMAIN;
        ITEM_IMAGE_URL = SERVER_IP + DOCUMENT_PATH + ITEM_IMAGE_PATH;
    }

    public static void setMainUrl(String mainUrl) {
        MAIN_URL = mainUrl;
    }

    public static void setDocumentPath(String documentPath) {
        DOCUMENT_PATH = documentPath;
        ITEM_IMAGE_URL = SERVER_IP + DOCUMENT_PATH + ITEM_IMAGE_PATH;
    }
}
