package evrano.cloudapp.net.cpsservices.Entity;

import java.io.Serializable;

/**
 * One tile of the dashboard grid: a drawable resource id, its title and the code DashboardActivity
 * switches on.
 */
public class TrueColorDashboardEntity implements Serializable {

    private int icon;
    private String title;
    private String code;

    public TrueColorDashboardEntity(int icon, String title, String code) {
        this.icon = icon;
        this.title = title;
        this.code = code;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
