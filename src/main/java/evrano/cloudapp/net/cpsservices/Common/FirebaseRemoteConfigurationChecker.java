/*
 * Reads update and feature settings from the Firebase Remote Config singleton and passes each
 * value to whichever optional listeners were registered. A caller gets a Builder from
 * with(context), adds listeners, then build() or check() creates the checker. check() reads the
 * currently active values in one pass. It calls the listeners synchronously in a fixed order:
 * forced update, products per page, login requirement, sales dashboard, login support contacts.
 * Nothing here fetches or activates config, so new server values are only seen if that happens
 * before check().
 */
package evrano.cloudapp.net.cpsservices.Common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class FirebaseRemoteConfigurationChecker {
    /**
     * Keys of the Remote Config entries read by check(). The first three work together: the flag
     * gates a comparison of the remote version string with the installed one, and the URL is what
     * the update listener receives.
     */
    public static final String KEY_UPDATE_REQUIRED = "force_update_required";
    public static final String KEY_CURRENT_VERSION = "force_update_current_version";
    public static final String KEY_UPDATE_URL = "force_update_store_url";
    /**
     * Read as text, not as a number; only the value "0" suppresses the per-page callback.
     */
    public static final String KEY_NUMBER_OF_PRODUCT_PER_PAGE = "force_number_of_product_per_page";
    public static final String KEY_CUSTOMER_APP_IS_LOGIN_REQUIRED = "customer_app_is_login_required";

    public static final String KEY_LOGIN_SUPPORT_CONTACT_LIST = "login_support_contact_list";

    /**
     * Each dashboard key is read as a raw string and forwarded unchanged. Their position in the
     * callback, not their names, tells the listener which value is which.
     */
    public static final String KEY_SALES_DASHBOARD_PROMOTION_BLOCK = "sales_dashboard_promotion_block";
    public static final String KEY_SALES_DASHBOARD_SECOND_BLOCK = "sales_dashboard_second_block";
    public static final String KEY_SALES_DASHBOARD_SECOND_BLOCK_HEADER = "sales_dashboard_second_block_header";
    public static final String KEY_SALES_DASHBOARD_THIRD_BLOCK = "sales_dashboard_third_block";
    public static final String KEY_SALES_DASHBOARD_THIRD_BLOCK_HEADER = "sales_dashboard_third_block_header";
    public static final String KEY_SALES_DASHBOARD_FOURTH_BLOCK = "sales_dashboard_fourth_block";
    public static final String KEY_SALES_DASHBOARD_FOURTH_BLOCK_HEADER = "sales_dashboard_fourth_block_header";
    public static final String KEY_SALES_DASHBOARD_FIFTH_BLOCK = "sales_dashboard_fifth_block";
    public static final String KEY_SALES_DASHBOARD_FIFTH_BLOCK_HEADER = "sales_dashboard_fifth_block_header";
    public static final String KEY_SALES_DASHBOARD_OFFER_BLOCK = "sales_dashboard_offer_block";

    public static final String KEY_ORDER_MODULE_PRODUCT_SCREEN_CONFIGURATION = "order_module_product_screen_configuration";

    private static final String TAG = "FirebaseRemoteConfigurationChecker";
    /**
     * Used only by getAppVersion to look up the installed version name.
     */
    private Context context;
    /**
     * Any listener may be null; check() skips each callback whose listener was never set, so any
     * subset can be registered.
     */
    private OnUpdateNeededListener onUpdateNeededListener;
    private OnNumberProductPerPageListener onNumberProductPerPageListener;
    private OnSalesDashboardDataListener onSalesDashboardDataListener;
    private CustomerAppIsLoginRequired customerAppIsLoginRequired;
    private LoginSupportContactList loginSupportContactList;

    public FirebaseRemoteConfigurationChecker(Context context,
                                              OnUpdateNeededListener onUpdateNeededListener,
                                              OnNumberProductPerPageListener onNumberProductPerPageListener,
                                              OnSalesDashboardDataListener onSalesDashboardDataListener,
                                              CustomerAppIsLoginRequired customerAppIsLoginRequired,
                                              LoginSupportContactList loginSupportContactList)
    {
        this.context = context;
        this.onUpdateNeededListener = onUpdateNeededListener;
        this.onNumberProductPerPageListener = onNumberProductPerPageListener;
        this.onSalesDashboardDataListener = onSalesDashboardDataListener;
        this.customerAppIsLoginRequired = customerAppIsLoginRequired;
        this.loginSupportContactList = loginSupportContactList;
    }

    /**
     * Runs on the caller's thread and can be called repeatedly. Each call re-reads the active
     * values and fires every registered listener again, so listeners must tolerate repeat
     * delivery.
     */
    public void check() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        if (remoteConfig.getBoolean(KEY_UPDATE_REQUIRED)) {
            String currentVersion = remoteConfig.getString(KEY_CURRENT_VERSION);
            String appVersion = getAppVersion(context);
            String updateUrl = remoteConfig.getString(KEY_UPDATE_URL);
            // Any difference counts as needing an update, including a remote version lower than
            // the installed one, because the strings are only tested for equality. For example,
            // remote "2.3.0" against installed "2.3.0-beta" (cleaned to "2.3.0") fires nothing,
            // while remote "2.4.0" fires with the store URL.
            if(TextUtils.equals(currentVersion,appVersion) == false) {
                if (onUpdateNeededListener != null) {
                    onUpdateNeededListener.onUpdateNeeded(updateUrl);
                }
            }
        }
        // Only the exact text "0" is skipped; "00" or " 0" differ from it and still reach the
        // listener.
        String numberOfProductPerPage = remoteConfig.getString(KEY_NUMBER_OF_PRODUCT_PER_PAGE);
        if(numberOfProductPerPage.equals("0") == false){
            if (onNumberProductPerPageListener != null) {
                onNumberProductPerPageListener.onProductPerPage(numberOfProductPerPage);
            }
        }

        // Delivered on every check whether true or false, unlike the update and per-page
        // callbacks, which can be suppressed.
        boolean isLoginRequired = remoteConfig.getBoolean(KEY_CUSTOMER_APP_IS_LOGIN_REQUIRED);
        if (this.customerAppIsLoginRequired != null) {
            this.customerAppIsLoginRequired.isLoginRequired(isLoginRequired);
        }

        // All eleven values are read first and passed in one positional call, each block followed
        // by its header, with the order-module screen configuration last. Reordering these reads
        // or the arguments silently swaps data between sections.
        String SalesDashBoardBlock = remoteConfig.getString(KEY_SALES_DASHBOARD_PROMOTION_BLOCK);
        String SalesDashBoardSecondBlock = remoteConfig.getString(KEY_SALES_DASHBOARD_SECOND_BLOCK);
        String SalesDashBoardSecondBlockHeader = remoteConfig.getString(KEY_SALES_DASHBOARD_SECOND_BLOCK_HEADER);
        String SalesDashBoardThirdBlock = remoteConfig.getString(KEY_SALES_DASHBOARD_THIRD_BLOCK);
        String SalesDashBoardThirdBlockHeader = remoteConfig.getString(KEY_SALES_DASHBOARD_THIRD_BLOCK_HEADER);
        String SalesDashBoardFourthBlock = remoteConfig.getString(KEY_SALES_DASHBOARD_FOURTH_BLOCK);
        String SalesDashBoardFourthBlockHeader = remoteConfig.getString(KEY_SALES_DASHBOARD_FOURTH_BLOCK_HEADER);
        String SalesDashBoardFifthBlock = remoteConfig.getString(KEY_SALES_DASHBOARD_FIFTH_BLOCK);
        String SalesDashBoardFifthBlockHeader = remoteConfig.getString(KEY_SALES_DASHBOARD_FIFTH_BLOCK_HEADER);
        String SalesDashBoardOfferBlock = remoteConfig.getString(KEY_SALES_DASHBOARD_OFFER_BLOCK);
        String OrderModuleProductScreenConfiguration = remoteConfig.getString(KEY_ORDER_MODULE_PRODUCT_SCREEN_CONFIGURATION);
        if (onSalesDashboardDataListener != null) {
            onSalesDashboardDataListener.onSDReceiveData(SalesDashBoardBlock,
                    SalesDashBoardSecondBlock,SalesDashBoardSecondBlockHeader,
                    SalesDashBoardThirdBlock,SalesDashBoardThirdBlockHeader,
                    SalesDashBoardFourthBlock,SalesDashBoardFourthBlockHeader,
                    SalesDashBoardFifthBlock,SalesDashBoardFifthBlockHeader,
                    SalesDashBoardOfferBlock,OrderModuleProductScreenConfiguration);
        }

        // This local variable shadows the listener field of the same name, which is why the field
        // is reached through this below.
        String loginSupportContactList =  remoteConfig.getString(KEY_LOGIN_SUPPORT_CONTACT_LIST);
        if(this.loginSupportContactList != null)
        {
            this.loginSupportContactList.onLoginSupportContactListReceive(loginSupportContactList);
        }
    }

    /**
     * Returns the installed version name with every ASCII letter and hyphen removed. Digits on
     * either side of a removed part join up, so "1.0-beta2" becomes "1.02". If the package cannot
     * be found, the error is logged and the initial value is returned.
     */
    private String getAppVersion(Context context) {
        String result = "";
        try {
            result = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionName;
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.printVerbose(TAG, e.getMessage());
        }
        return result;
    }

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);
    }

    public interface OnNumberProductPerPageListener {
        void onProductPerPage(String numberOfProductPerPage);
    }

    /**
     * Receives all dashboard blocks and headers plus the order-module product screen configuration
     * in one call, in the order check() reads them.
     */
    public interface OnSalesDashboardDataListener {
        void onSDReceiveData(String SalesDashBoardPromotionBlock,
                             String SalesDashBoardSecondBlock,
                             String SalesDashBoardSecondBlockHeader,
                             String SalesDashBoardThirdBlock,
                             String SalesDashBoardThirdBlockHeader,
                             String SalesDashBoardFourthBlock,
                             String SalesDashBoardFourthBlockHeader,
                             String SalesDashBoardFifthBlock,
                             String SalesDashBoardFifthBlockHeader,
                             String SalesDashBoardOfferBlock,
                             String OrderModuleProductScreenBlock);
    }

    public interface CustomerAppIsLoginRequired{
        void isLoginRequired(boolean value);
    }

    public interface LoginSupportContactList{
        void onLoginSupportContactListReceive(String value);
    }

    /**
     * Entry point for the fluent setup; the returned Builder holds only the Context until
     * listeners are added.
     */
    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * Each setter replaces any earlier value and returns the same Builder for chaining. Listeners
     * are only handed to a checker when build() or check() runs.
     */
    public static class Builder {
        private OnUpdateNeededListener onUpdateNeededListener;
        private OnNumberProductPerPageListener onNumberProductPerPageListener;
        private OnSalesDashboardDataListener onSalesDashboardDataListener;
        private CustomerAppIsLoginRequired customerAppIsLoginRequired;
        private LoginSupportContactList loginSupportContactList;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
            this.onUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public Builder onProductPerPage(OnNumberProductPerPageListener onNumberProductPerPageListener)
        {
            this.onNumberProductPerPageListener = onNumberProductPerPageListener;
            return this;
        }
        /**
         * Sets the listener for the whole dashboard callback, which covers every block, every
         * header and the order-module configuration, not only the second block.
         */
        public Builder GetSalesDashboardSecondBlock(OnSalesDashboardDataListener onSalesDashboardDataListener)
        {
            this.onSalesDashboardDataListener = onSalesDashboardDataListener;
            return this;

        }

        public Builder GetIsLoginRequired(CustomerAppIsLoginRequired customerAppIsLoginRequired)
        {
            this.customerAppIsLoginRequired = customerAppIsLoginRequired;
            return this;
        }

        public Builder GetLoginSupportContactList(LoginSupportContactList loginSupportContactList)
        {
            this.loginSupportContactList = loginSupportContactList;
            return this;
        }

        /**
         * Each call creates a separate checker; later setter calls on this Builder do not change
         * checkers already built.
         */
        public FirebaseRemoteConfigurationChecker build() {
            return new FirebaseRemoteConfigurationChecker(context,
                    onUpdateNeededListener,onNumberProductPerPageListener,onSalesDashboardDataListener,customerAppIsLoginRequired,loginSupportContactList);
        }

        /**
         * Builds and immediately runs one check. It returns the checker so the same listeners can
         * be fired again later by calling check() on it.
         */
        public FirebaseRemoteConfigurationChecker check() {
            FirebaseRemoteConfigurationChecker instance = build();
            instance.check();
            return instance;
        }
    }
}
