// Stand-in for the GalleryFinal library (cn.finalteam.galleryfinal), which no registry here serves: a single pick
// from the device's pictures. openGallerySingle takes the newest image that MediaStore.Images knows (column _data,
// newest DATE_ADDED first) and hands it to the callback as the one PhotoInfo of the list; with no image (or no
// media provider) it calls onHanlderFailure. The Context is the app's, from AppController.getInstance().
// A Robolectric test provides pictures by registering a ContentProvider for the authority "media" whose query
// returns a cursor with a "_data" column.
package cn.finalteam.galleryfinal;

import android.database.Cursor;
import android.provider.MediaStore;

import com.hx.modao.AppController;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        String path = null;
        Cursor cursor = AppController.getInstance().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        if (path == null) {
            callback.onHanlderFailure(requestCode, "没有可选的照片");
            return;
        }
        List<PhotoInfo> list = new ArrayList<>();
        list.add(new PhotoInfo(path));
        callback.onHanlderSuccess(requestCode, list);
    }
}
