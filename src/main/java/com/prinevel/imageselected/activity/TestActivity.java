/*
 * Demo screen that shows a grid of chosen image paths ending in an add cell. It launches
 * SelectPhotoActivity with the current list and a limit of 4, and on return it replaces the list,
 * refreshes the grid and hands the paths to ImageCompressor. A long press on an image cell removes
 * that path. The list is shared by the activity and its inner adapter, so every change is followed
 * by notifyDataSetChanged.
 */
package com.prinevel.imageselected.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.imageselected.library.R;
import app.image.ImageCompressor;
import com.prinevel.imageselected.photo.ImageLoader;
import com.prinevel.imageselected.photo.SelectPhotoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestActivity extends Activity {

	private GridView gridView;
	private ImageAdapter adapter;
	private Button button;
	/**
	 * Backing list for the grid, which the adapter reads directly; a returned result replaces the
	 * reference rather than filling the existing list.
	 */
	private List<String> selectedImages = new ArrayList<>();

	static {
		String cameraDir = Environment.getExternalStorageDirectory().getPath() + "/gg";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 11 matches the one used when the button starts the selector.
		if (resultCode == RESULT_OK&& requestCode == 11) {
			if (null != data) {
				// The selector returns its paths under "resultdata" as an ArrayList.
				selectedImages = (List<String>) data.getSerializableExtra("resultdata");
				adapter.notifyDataSetChanged();
				
				ImageCompressor imageCompressor=new ImageCompressor();
				// Passes the paths, an output directory under external storage, and the values 720
				// and 1280; the callback only shows a toast.
				imageCompressor.compress(TestActivity.this, selectedImages, Environment.getExternalStorageDirectory() + "/test1/", 720f,1280f,new ImageCompressor.CompressCallback() {
					
					@Override
					public void onCompressed(List<String> outPaths) {
						Toast.makeText(TestActivity.this, "完成", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	{
		new Handler() {
			@Override
			public void dispatchMessage(Message msg) {

				adapter.notifyDataSetChanged();
				super.dispatchMessage(msg);
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d("msg", "123444444444");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		TextView tv = findViewById(R.id.test_text);

		button = findViewById(R.id.select_button);
		gridView = findViewById(R.id.image_grid);

		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TestActivity.this, SelectPhotoActivity.class);
				// The current list seeds the selector's selection, and "totalSize" becomes its
				// maximum.
				intent.putExtra("selectImage",(Serializable) selectedImages);
				intent.putExtra("totalSize", 4);
				TestActivity.this.startActivityForResult(intent, 11);
			}
		});

		adapter = new ImageAdapter();
		gridView.setAdapter(adapter);

	}

	/**
	 * Grid adapter with one cell per selected path plus a final add cell; for example, two paths
	 * give three cells, the third showing the add image.
	 */
	class ImageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return selectedImages.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// Inflates a cell only when the grid has none to recycle; the holder keeps the
			// container so that recycled cells skip the lookup.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(TestActivity.this).inflate(R.layout.item_image, null);
				holder.itemLayout = convertView.findViewById(R.id.item_layout);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The container is emptied on every bind and a fresh ImageView is added, so a recycled
			// cell never shows the previous image.
			holder.itemLayout.removeAllViews();
			holder.itemLayout.setTag(position);
			holder.itemLayout.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					Toast.makeText(getApplicationContext(), "OnLongClickListener", 200).show();
					// 最后一格是添加按钮，没有对应的图片
					if (position < selectedImages.size()) {
						// Removing a path shifts the later paths down one place, and the refresh
						// rebinds each cell with its new position.
						selectedImages.remove(position);
					}
					adapter.notifyDataSetChanged();
					return true;

				}
			});
			ImageView imageView = new ImageView(TestActivity.this);
			imageView.setScaleType(ScaleType.CENTER_CROP);
			holder.itemLayout.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			// Every position below the last is an image cell; its path and view go to ImageLoader
			// with the arguments 3 and LIFO.
			if (position < getCount() - 1) {
				String path=selectedImages.get(position);
				ImageLoader.getInstance(3, ImageLoader.QueueType.LIFO).loadImage(selectedImages.get(position), imageView);
			} else {
				imageView.setImageResource(R.drawable.add_image);
			}
			return convertView;
		}
	}

	class ViewHolder {
		RelativeLayout itemLayout;
	}
}
