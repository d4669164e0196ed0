/*
 * Runs a multi-image picker. loadImages reads the device's MediaStore images, newest first, into
 * one flat list and into per-directory lists. initViews then builds a three-column grid adapter
 * around the caller's earlier selection. showBucket swaps which of those lists the adapter shows.
 * The bucket dialog is built lazily from the same lists and calls back into showBucket. loadImages
 * must run before showBucket, since the starting index is checked against buckets.
 */
package com.fentatec.used.ui.common.imgchoser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fentatec.used.R;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.ui.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 多图选择：按相册分组显示设备上的图片（第一格为拍照），勾选后点确定把所选路径返回给调用方。
 */
public class ImgChoseActivity extends BaseActivity {

    private static final String EXTRA_MAX_NUMBER = "max_number";
    private static final String EXTRA_BUCKET_INDEX = "bucket_index";
    private static final String EXTRA_SELECTED = "selected_paths";
    /**
     * Only a RESULT_OK reply that carries this request code makes the adapter add the captured
     * image.
     */
    private static final int REQUEST_CAMERA = 112;

    RecyclerView rv;
    TextView ok;
    TextView num;
    TextView tag;

    ImageGridAdapter adapter;
    ImgChoseDialog bucketDialog;
    /** 全部图片（按时间倒序） */
    List<String> allPaths = new ArrayList<>();
    /** 各相册：路径为相册目录，url 为封面 */
    List<ImageItem> buckets = new ArrayList<>();
    /**
     * Maps each directory to its image paths, in the order directories first appear in the
     * newest-first query. The first bucket is therefore the directory holding the newest image,
     * and each list starts with its newest image.
     */
    LinkedHashMap<String, List<String>> bucketPaths = new LinkedHashMap<>();
    /**
     * The caller's earlier selection, or an empty list. Its size gives the adapter's starting
     * count and the counter's first value.
     */
    ArrayList<String> selectedPaths;

    /**
     * Opens on bucket 0 (all images) with nothing preselected. The context must be an Activity or
     * the cast fails.
     */
    public static void launch(Context context, int maxNumber, int requestCode) {
        ((Activity) context).startActivityForResult(createIntent(context, 0, maxNumber, null), requestCode);
    }

    public static void launch(BaseFragment fragment, int maxNumber, int requestCode) {
        fragment.startActivityForResult(createIntent(fragment.getActivity(), 0, maxNumber, null), requestCode);
    }

    /**
     * Reopens on a given bucket with earlier picks pre-checked. bucketIndex uses showBucket's
     * numbering, where 0 is all images and albums start at 1.
     */
    public static void launchWithSelection(Context context, int bucketIndex, int maxNumber, ArrayList<String> selected, int requestCode) {
        ((Activity) context).startActivityForResult(createIntent(context, bucketIndex, maxNumber, selected), requestCode);
    }

    public static void launchWithSelection(BaseFragment fragment, int bucketIndex, int maxNumber, ArrayList<String> selected, int requestCode) {
        fragment.startActivityForResult(createIntent(fragment.getActivity(), bucketIndex, maxNumber, selected), requestCode);
    }

    private static Intent createIntent(Context context, int bucketIndex, int maxNumber, ArrayList<String> selected) {
        Intent intent = new Intent(context, ImgChoseActivity.class);
        intent.putExtra(EXTRA_BUCKET_INDEX, bucketIndex);
        intent.putExtra(EXTRA_MAX_NUMBER, maxNumber);
        // A null list is stored as null and becomes an empty list in initViews.
        intent.putStringArrayListExtra(EXTRA_SELECTED, selected);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_chose;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.img_chose_title), true, false);
        selectedPaths = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        }
        // -1 when the caller set no limit; the value is passed straight to the adapter.
        int limit = getIntent().getIntExtra(EXTRA_MAX_NUMBER, -1);
        loadImages();

        // The adapter starts with an empty path list, and showBucket below gives it the real
        // paths.
        adapter = new ImageGridAdapter(new ArrayList<String>(), this, selectedPaths, selectedPaths.size(), 0, limit);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(adapter);
        int bucketIndex = getIntent().getIntExtra(EXTRA_BUCKET_INDEX, 0);
        // Valid indices run from 0 to buckets.size(), because 0 is the all-images entry. With 3
        // albums, index 3 shows buckets.get(2) and index 4 falls back to 0.
        showBucket(bucketIndex <= buckets.size() ? bucketIndex : 0);
        updateSelection(selectedPaths.size());

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 与大图浏览中点确定相同：返回所选图片并关闭
                adapter.selectCallback.onViewerClosed(null, -1);
            }
        });
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBucketDialog().show();
            }
        });
    }

    private void loadImages() {
        // Only the file path column is read. Sorting by modification time, descending, puts the
        // newest images first in every list built below.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                allPaths.add(path);
                // Images are grouped by parent directory, so /a/b/x.jpg goes under /a/b.
                String dir = new File(path).getParent();
                List<String> paths = bucketPaths.get(dir);
                if (paths == null) {
                    paths = new ArrayList<>();
                    bucketPaths.put(dir, paths);
                }
                paths.add(path);
            }
        } finally {
            // Closed in finally so that a failure while reading still releases the cursor.
            cursor.close();
        }
        for (String dir : bucketPaths.keySet()) {
            List<String> paths = bucketPaths.get(dir);
            ImageItem item = new ImageItem();
            item.setPath(dir);
            // A bucket's first path is its newest image and serves as its cover; its list size is
            // the count shown.
            item.setUrl(paths.get(0));
            item.setCount(paths.size());
            buckets.add(item);
        }
    }

    /** index 0 为全部图片（带拍照格），其余为 buckets 中的相册 */
    private void showBucket(int index) {
        // Only the all-images view gets the camera cell.
        if (index == 0) {
            adapter.setHasCamera(true);
            adapter.setImagePaths(allPaths);
            tag.setText(R.string.img_chose_all);
        } else {
            ImageItem item = buckets.get(index - 1);
            adapter.setHasCamera(false);
            adapter.setImagePaths(bucketPaths.get(item.getPath()));
            tag.setText(new File(item.getPath()).getName());
        }
        adapter.notifyDataSetChanged();
        // Scrolls back to the top so a newly chosen bucket does not open at the previous scroll
        // offset.
        rv.scrollToPosition(0);
    }

    private ImgChoseDialog getBucketDialog() {
        if (bucketDialog == null) {
            // Built once, on first open, from the lists loaded at start. The all-images cover is
            // the newest image, or null when there are no images.
            bucketDialog = new ImgChoseDialog(this, R.style.normalDialog, buckets, allPaths.size(),
                    allPaths.isEmpty() ? null : allPaths.get(0));
            bucketDialog.setItemClickListener(new ImgChoseDialog.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Position 0 is the all-images row, so positions map to buckets shifted by
                    // one, as in showBucket.
                    bucketDialog.setSelectedPath(position == 0 ? null : buckets.get(position - 1).getPath());
                    bucketDialog.dismiss();
                    showBucket(position);
                }
            });
        }
        return bucketDialog;
    }

    /** 已选数量变化 */
    public void updateSelection(int count) {
        // A count of zero shows an empty label rather than 0.
        num.setText(count > 0 ? String.valueOf(count) : "");
    }

    /** 存储权限已有：拍照 */
    @Override
    public void showCameraRationale() {
        adapter.openCamera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            adapter.addCapturedImage();
        }
    }
}
