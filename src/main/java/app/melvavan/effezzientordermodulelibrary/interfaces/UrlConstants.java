/*
 * Builds the tour-plan list endpoint by appending its path to WebAPIConstants.MAIN_URL.
 */
package app.melvavan.effezzientordermodulelibrary.interfaces;

public class UrlConstants {

    public static final String TOUR_PLAN_LIST_URL = WebAPIConstants.MAIN_URL+"iphoneTourPlanList";


}
