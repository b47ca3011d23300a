package model;

/** One wallpaper image under assets/wallpaper, by file name. */
public class WallpaperItem {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
