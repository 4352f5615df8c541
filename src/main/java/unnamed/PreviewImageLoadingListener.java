/*
 * Ties a progress bar to one Universal Image Loader request. The bar shows when loading starts and
 * hides when it completes or fails. A failure also shows a short toast on the adapter's activity,
 * with a message chosen by the failure type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.Activity_PreviewActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class PreviewImageLoadingListener extends SimpleImageLoadingListener {
    public final Activity_PreviewActivity.ImagePagerAdapter adapter;
    public final ProgressBar progressBar;
    
    public PreviewImageLoadingListener(Activity_PreviewActivity.ImagePagerAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }
    
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
    }
    
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Stays null for any failure type that the switch does not list.
        String message = null;
        // Messages are chosen by the failure's type.
        switch (failReason.getType()) {
            case IO_ERROR:
                message = "Input/Output error";
                break;
            case DECODING_ERROR:
                message = "Image can't be decoded";
                break;
            case NETWORK_DENIED:
                message = "Downloads are denied";
                break;
            case OUT_OF_MEMORY:
                message = "Out Of Memory error";
                break;
            case UNKNOWN:
                message = "Unknown error";
                break;
        }
        // The toast takes the adapter's activity as its context, since the listener keeps no
        // context of its own.
        Toast.makeText(adapter.activity, message, Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
    }
    
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }
}
