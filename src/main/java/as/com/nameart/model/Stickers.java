/*
 * Gson fills id and name by key, both as strings; a missing key leaves null, and getData is null
 * without a data array.
 */
package as.com.nameart.model;

import java.util.List;

/**
 * The sticker category list, as the getstickerforapp reply holds it: {"data":[{"id","name"}]}.
 */
public class Stickers {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
