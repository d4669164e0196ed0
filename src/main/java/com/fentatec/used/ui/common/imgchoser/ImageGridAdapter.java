package com.fentatec.used.ui.common.imgchoser;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.app.strings.codec.runtime.StringDecoder;
import com.bumptech.glide.RequestManager;
import com.fentatec.used.R;
import com.fentatec.used.support.utils.FileUtils;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.ui.common.browser.BrowserImgActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {
    List<String> imagePaths;
    ArrayList<String> selectedPaths;
    ImgChoseActivity activity;
    RequestManager requestManager;
    int itemPadding = SystemUtils.getScreenWidth() / 9;

    StringBuilder builder;
    int selectedCount = 0;
    int previewMode = 0;
    boolean hasCamera = false;
    int limit = -1;
    private Uri cameraUri = null;

    public ImageGridAdapter(List<String> imagePaths, ImgChoseActivity activity, ArrayList<String> selectedPaths, int count, int previewMode, int limit) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        this.selectedPaths = selectedPaths;
        this.selectedCount = count;
        this.previewMode = previewMode;
        this.limit = limit;
    }

    public boolean getHasCamera() {
        return hasCamera;
    }

    public void setHasCamera(boolean hasCamera) {
        this.hasCamera = hasCamera;
    }

    public void setImagePaths(List<String> paths) {
        this.imagePaths = paths;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.img_chose_childview, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        if (hasCamera) {
            position = position - 1;
            if (position == -1) {
                holder.image.setTag(R.id.position, -1);
                holder.image.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
                holder.image.setBackgroundResource(R.color.grey);
                holder.image.setImageResource(R.drawable.tackpic);
                holder.checkBox.setVisibility(View.INVISIBLE);
            } else {
                holder.image.setPadding(0, 0, 0, 0);
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.image.setBackgroundResource(R.color.transparent);
            }
        } else {
            holder.image.setPadding(0, 0, 0, 0);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.image.setBackgroundResource(R.color.transparent);
        }
        if (position >= 0) {
            holder.image.setTag(R.id.position, position);
            if (selectedPaths.contains(imagePaths.get(position))) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            loadImage(holder.image, imagePaths.get(position));
        }
    }

    private void loadImage(ImageView v, String path) {
        ImgLoader.loadWithSize(v, path, SystemUtils.getScreenWidth() / 3, SystemUtils.getScreenWidth() / 3);
    }

    @Override
    public int getItemCount() {
        return (imagePaths == null ? 0 : imagePaths.size())
                + (hasCamera ? 1 : 0);
    }


    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag(R.id.position);
            if (!hasCamera || position != -1)
                BrowserImgActivity.startViewerWithSelection(v.getContext(), null, (ArrayList<String>) imagePaths,
                        selectedPaths, previewMode, limit, selectCallback, position);
            else {
                //拍照
                activity.requestStoragePermission();
            }
        }
    };

    BrowserImgActivity.ViewerListener selectCallback = new BrowserImgActivity.ViewerListener() {
        @Override
        public void onItemSelected(int position) {
            if (!selectedPaths.contains(imagePaths.get(position))) {
                selectedCount++;
                selectedPaths.add(imagePaths.get(position));
            }
            notifyDataSetChanged();
        }

        @Override
        public void onPageExit(ArrayList<ImageView> thumbViews, int position, ImageView centerView) {

        }

        @Override
        public void onPageChanged(ArrayList<ImageView> thumbViews, int position) {

        }

        @Override
        public void onViewerClosed(ArrayList<ImageView> thumbViews, int intResi) {
            if (intResi == -1) {
                Intent it = new Intent();
                it.putStringArrayListExtra(StringDecoder.decode(""), selectedPaths);
                activity.setResult(Activity.RESULT_OK, it);
                activity.finish();
            }
        }

        @Override
        public void onItemRemoved(int position) {
            if (selectedPaths.remove(imagePaths.get(position))) {
                selectedCount--;
            }
            notifyDataSetChanged();
        }

    };


    CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {

            ImageView n = (ImageView) buttonView.getTag();
            int position = (Integer) n.getTag(R.id.position);
            if (ischecked) {
                if (!selectedPaths.contains(imagePaths.get(position))) {
                    if (limit > 0 && (selectedPaths.size() == limit || limit == selectedCount)) {
                        buttonView.setChecked(false);
                        activity.showToast(activity.getString(R.string.img_chose_limit_tips, limit));
                    } else {
                        selectedCount++;
                        selectedPaths.add(imagePaths.get(position));
                    }
                }
            } else {
                if (selectedPaths.contains(imagePaths.get(position))) {
                    selectedCount--;
                    selectedPaths.remove(imagePaths.get(position));
                }
            }
            activity.updateSelection(selectedPaths.size());
        }
    };


    public void addCapturedImage() {
        if (cameraUri == null || activity == null) {
            return;
        }
        String[] paths = { cameraUri.getPath() };
        String[] mines = { StringDecoder.decode("") };
        MediaScannerConnection.scanFile(activity, paths, mines, null);
        String pathi = cameraUri.getPath().contains(StringDecoder.decode("")) ?
                cameraUri.getPath().replace(StringDecoder.decode(""), StringDecoder.decode(""))
                : cameraUri.getPath();
        imagePaths.add(0, pathi);
        notifyDataSetChanged();
    }


    public void openCamera() {
        cameraUri = FileUtils.getImageUri();
        if (cameraUri == null || activity == null) {
            return;
        }
        Intent cameraIntent = new Intent(StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        cameraIntent.addCategory(StringDecoder.decode(""));
        cameraIntent.putExtra(StringDecoder.decode(""), cameraUri);
        activity.startActivityForResult(cameraIntent, 112);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        CheckBox checkBox;

        public ImageViewHolder(View itemView) {
            super(itemView);
            int size = (SystemUtils.getScreenWidth() - 6) / 3;
            itemView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            image = (ImageView) itemView.findViewById(R.id.img);
            checkBox = (CheckBox) itemView.findViewById(R.id.check);
            checkBox.setTag(image);
            image.setTag(R.id.tag, checkBox);
            checkBox.setOnCheckedChangeListener(checkChangeListener);
            image.setOnClickListener(itemClickListener);
        }
    }


    protected void clearBuilder() {
        if (builder != null) {
            builder.delete(0, builder.length());
        }
    }

    protected StringBuilder joinToBuilder(Object... objs) {
        if (builder == null) {
            builder = new StringBuilder();
        }
        clearBuilder();
        for (Object o : objs) {
            builder.append(o);
        }
        return builder;
    }

}
