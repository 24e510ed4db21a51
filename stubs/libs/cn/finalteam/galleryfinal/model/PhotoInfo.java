// Stand-in for the GalleryFinal library (cn.finalteam.galleryfinal), which no registry here serves: one picked
// photo, by its file path on the device.
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {
    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
