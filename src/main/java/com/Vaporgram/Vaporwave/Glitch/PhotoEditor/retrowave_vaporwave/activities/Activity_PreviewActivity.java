package com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Vaporgam.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;

import unnamed.DeleteImageListener;
import unnamed.PreviewFirstActionListener;
import unnamed.PreviewImageLoadingListener;
import unnamed.PreviewSecondActionListener;

/** Pages through the creations, from the one tapped on the home grid; shares or deletes the one shown. */
public class Activity_PreviewActivity extends Activity {
    // The home grid's list of file:// URIs
    public static ArrayList<String> imagePaths = new ArrayList<String>();
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new ImagePagerAdapter(this));
        // ViewPager clamps an index past the end to the last page; a missing extra opens the first
        // page.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        findViewById(R.id.share).setOnClickListener(new FirstActionListener(this));
        findViewById(R.id.delete).setOnClickListener(new SecondActionListener(this));
    }

    public String getFilePath(String uri) {
        return Uri.parse(uri).getPath();
    }

    // Shares creation i as a PNG
    public void shareImage(int i) {
        // Other apps get a content URI rather than the file path; getUriForFile throws
        // IllegalArgumentException unless a FileProvider registered under this authority has paths
        // that cover the file.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(getFilePath(imagePaths.get(i))));
        // The read grant is what lets the app chosen in the chooser open the content URI.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    // Asks before deleting creation i
    public void confirmDelete(int i) {
        // Yes hands the index to DeleteImageListener; with a null listener, No just closes the
        // dialog.
        new AlertDialog.Builder(this).setMessage("Delete this picture?")
                .setPositiveButton("Yes", new DeleteImageListener(this, i))
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Builds a page view only when the pager asks for a position; pages that drift out of the
     * pager's kept range go back through destroyItem.
     */
    public static class ImagePagerAdapter extends PagerAdapter {
        public final Activity_PreviewActivity activity;

        public ImagePagerAdapter(Activity_PreviewActivity activity) {
            this.activity = activity;
            // Each new adapter initialises the global loader with default settings before any page
            // asks it for an image.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity test is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, so the page is added to the container by hand below, as
            // PagerAdapter requires.
            View page = LayoutInflater.from(activity).inflate(R.layout.preview_page, container, false);
            ProgressBar spinner = (ProgressBar) page.findViewById(R.id.spinner);
            // The loader fetches the URI away from the main thread and reports to
            // PreviewImageLoadingListener, which is given this page's spinner.
            ImageLoader.getInstance().displayImage(imagePaths.get(position), (ImageView) page.findViewById(R.id.image),
                    new PreviewImageLoadingListener(this, spinner));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Share button: the click runs a Runner at once on the main thread, and the Runner passes
     * itself to PreviewFirstActionListener, which can reach the activity through outer.activity.
     */
    public static class FirstActionListener implements View.OnClickListener {
        public final Activity_PreviewActivity activity;

        public FirstActionListener(Activity_PreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            new Runner(this).run();
        }

        public static class Runner implements Runnable {
            public final FirstActionListener outer;

            public Runner(FirstActionListener outer) {
                this.outer = outer;
            }

            @Override
            public void run() {
                new PreviewFirstActionListener(this).perform();
            }
        }
    }

    /**
     * Delete button, with the same chain as the share button, ending in
     * PreviewSecondActionListener.
     */
    public static class SecondActionListener implements View.OnClickListener {
        public final Activity_PreviewActivity activity;

        public SecondActionListener(Activity_PreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            new Runner(this).run();
        }

        public static class Runner implements Runnable {
            public final SecondActionListener outer;

            public Runner(SecondActionListener outer) {
                this.outer = outer;
            }

            @Override
            public void run() {
                new PreviewSecondActionListener(this).perform();
            }
        }
    }
}
