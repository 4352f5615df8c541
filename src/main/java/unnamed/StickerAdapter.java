/*
 * Shows a fixed number of sticker thumbnails, loading each one from bundled assets with Glide. The
 * caller supplies the item count and the folder name. Item N loads N.webp from that folder, under
 * hairstyles when mode is HAIRSTYLE_MODE and under symbol otherwise, so the folder must hold files
 * named 0 to count minus one. Cell size is worked out once in the constructor, and clicks go to a
 * StickerImageClickListener that is given this adapter and the position.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.Vaporgam.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class StickerAdapter  extends RecyclerView.Adapter <RecyclerView.ViewHolder > {
    public Activity activity;
    public int itemCount;
    public String stickerFolder;
    public OnStickerSelectedListener selectionListener;
    public int itemSize;
    public RequestOptions requestOptions;
    public int mode;


    
    public StickerAdapter(Activity activity,
      String folderName, int count, int mode) {
        this.activity = activity;
        itemCount = count;
        this.stickerFolder = folderName;
      this.mode = mode;
        Log.d("xxxxxxxxxxxxxxxx", "" + folderName);

        // The activity must implement OnStickerSelectedListener, or this cast throws
        // ClassCastException.
        selectionListener = (OnStickerSelectedListener) activity;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // Three square cells per row after subtracting the 64dp margin
        int density = (int) activity.getResources().getDisplayMetrics().density;
        itemSize = (width - 64 * density) / 3;
        requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();

        // Glide decodes at the cell size and skips its animation, so a recycled cell shows the new
        // image at once.
        requestOptions = requestOptions.override(itemSize, itemSize).dontAnimate();


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new StickerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stickeradapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final StickerViewHolder viewHolder = (StickerViewHolder)holder;
        Log.d("position", position + "");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemSize, itemSize);

        // Params are set on every bind, so a recycled cell is always an itemSize square.
        viewHolder.parentLayout.setLayoutParams(params);
        
         if(mode==StickerModes.HAIRSTYLE_MODE)
        Glide.with(activity)
                    .load(Uri.parse("file:///android_asset/hairstyles/" + stickerFolder +
                            "/" + position + ".webp"))
                    .apply(requestOptions)
                    .into(viewHolder.image);
        else
             
        Glide.with(activity)
                .load(Uri.parse("file:///android_asset/symbol/" + stickerFolder +
                        "/" + position + ".webp"))
                .apply(requestOptions)
                .into(viewHolder.image);
                
        // A new listener is made on each bind, so a recycled cell reports its current position and
        // not an old one.
        viewHolder.parentLayout.setOnClickListener(
          new StickerImageClickListener(this, position));

    }

    @Override
    public int getItemCount() {

        return itemCount;
    }


    public interface OnStickerSelectedListener {
        void onStickerSelected(String imagePath);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout parentLayout;

        public StickerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.sticker_img);
            parentLayout = itemView.findViewById(R.id.parentLyt);
        }
    }

}
