/*
 * Parsed by Gson into private fields named after the JSON keys; getData is null when the reply has
 * no data key.
 */
package as.com.nameart.model;

import java.util.List;

/**
 * The stickers of one category, as the getsticker reply holds them: {"data":[{"image"}]}.
 */
public class StickerByCat {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
