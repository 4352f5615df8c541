/*
 * Fills a grid of image cells from a list of image URIs kept in a static field, so each new
 * adapter replaces the list that every instance reads. The constructor stores the screen size in
 * static fields, and GridViewHolder reads them to size each cell, so an adapter must be built
 * before any holder. getView reuses a recycled row's holder and asks Universal Image Loader to
 * load that position's URI into it. The listener fades an image in only the first time it is
 * shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Vaporgam.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class GridAdapter extends BaseAdapter {

	public static ArrayList<String> imageUrls = new ArrayList<String>();

	public LayoutInflater		inflater;
	public DisplayImageOptions	displayOptions;

	public ImageLoadingListener		imageListener	= new GridAdapter.ImageFadeInListener();
	public ImageLoader					imageLoader		= ImageLoader.getInstance();
	public Context context;
	public static int	screenWidth;
	
	public static int	screenHeight;

	public GridAdapter(Context context, ArrayList<String> imgUrls) {
		GridAdapter.imageUrls = imgUrls;
		inflater = LayoutInflater.from(context);
        this.context = context;
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.object)
				.showImageOnFail(R.drawable.object).cacheInMemory(true).cacheOnDisc(true)
				.considerExifParams(true).displayer(new RoundedBitmapDisplayer(0)).build();
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		screenHeight = outMetrics.heightPixels;
		screenWidth = outMetrics.widthPixels;
	}

	@Override
	public int getCount() {
		return GridAdapter.imageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return GridAdapter.imageUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		GridViewHolder holder = null;
		// A null convertView means there is nothing to recycle, so a row is inflated and its
		// holder is stored as the tag. The next time that row is recycled, findViewById is
		// skipped.
		if (view == null) {
			view = inflater.inflate(R.layout.grid_itemview, null);
			holder = new GridViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (GridViewHolder) view.getTag();
		}
		// The loader comes from getInstance, so this call applies default settings to the one
		// shared instance before each display.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		imageLoader.displayImage(imageUrls.get(position), holder.grid_image, displayOptions, imageListener);

		return view;
	}
	
	public static class GridViewHolder
	{
		public ImageView grid_image;
		
		public GridViewHolder(View itemview) {
			grid_image = (ImageView)itemview.findViewById(R.id.grid_img);
			// Each cell is half the screen width by a third of its height, so a 1080 by 1920
			// screen gives 540 by 640 pixel cells.
			grid_image.setLayoutParams(new RelativeLayout.LayoutParams(GridAdapter.screenWidth / 2, GridAdapter.screenHeight / 3));
		}
	}

	// Fades each image in the first time it is shown
	public static class ImageFadeInListener extends SimpleImageLoadingListener {
		/**
		 * The list is static and synchronized, so the record of shown URIs is shared by all
		 * adapters and by concurrent callbacks. A URI is never removed, so its image fades in only
		 * once.
		 */
		public static final List<String>	displayedImages	= Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// A null bitmap skips everything, so a failed load is not recorded and can still fade
			// in on a later success.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

}
