/*
 * Both fields are set once in the constructor and only read after, so an entry never changes once
 * built.
 */
package as.com.nameart.model;

/**
 * One bottom menu entry: a title and a drawable resource id.
 */
public class MenuModel {

    private String menuTitle;
    private int menuImage;

    public MenuModel(String menuTitle, int menuImage) {
        this.menuTitle = menuTitle;
        this.menuImage = menuImage;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public int getMenuImage() {
        return menuImage;
    }
}
