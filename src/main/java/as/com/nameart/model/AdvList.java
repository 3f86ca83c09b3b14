/*
 * Gson fills the private fields by matching the JSON keys, so a renamed field stays null instead
 * of failing; getData is null when the reply lacks data.
 */
package as.com.nameart.model;

import java.util.ArrayList;

/**
 * The app-list reply, {"data":[{"name":..,"icon":..,"link":..}]}: each entry is one app shown in
 * the start screen's "More apps" list.
 */
public class AdvList {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        private String name, icon, link;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }
    }
}
