/*
 * Gallery picker that scans the media store for JPEG and PNG images, groups them by parent folder,
 * shows the folder with the most images in a grid, and lets the user switch folders from a popup
 * list. The selection lives in the static SelectedImageAdapter.selectedPaths, which onCreate
 * clears and loadImages then seeds from the caller's "selectImage" extra before the scan. The scan
 * runs on a worker thread and posts to handler, which shows the chosen folder on the main thread.
 * "Next" returns the selection under "resultdata". The camera cell checks the camera permission
 * through PermissionsActivity, and a taken photo is returned appended to the selection.
 */
package com.prinevel.imageselected.photo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.imageselected.library.R;
import com.prinevel.imageselected.activity.PermissionsActivity;
import com.prinevel.imageselected.photo.adapter.FolderAdapter;
import com.prinevel.imageselected.photo.adapter.SelectedImageAdapter;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * 选择照片
 */
public class SelectPhotoActivity extends PermissionsActivity {

	/**
	 * Paths handed in by the caller; they seed the shared selection in loadImages.
	 */
	private List<String> selectedImages = new ArrayList<String>();
	private GridView gridView;
	private Button nextButton;
	private ImageView folderArrow;
	private TextView cancelText;
	private RelativeLayout bottomBar;

	private int screenHeight;
	/**
	 * Upper limit on the selection; it is replaced by the "totalSize" extra (9 if absent) and
	 * copied into SelectedImageAdapter.maxSelect.
	 */
	private int maxSelect = 9;

	private PopupWindow folderPopup;
	private View popupView;
	private ListView folderList;

	private HashSet<String> folderPaths = new HashSet<String>();// 临时的辅助集合，用于防止同一个文件夹的多次扫描
	private List<PhotoFolder> folders = new ArrayList<PhotoFolder>(); // 所有的图片文件夹
	int totalImageCount = 0;
	/**
	 * Largest folder count seen so far; a folder replaces currentFolder only when its count is
	 * strictly larger, so on a tie the folder scanned first keeps the slot.
	 */
	private int maxFolderCount;

	/**
	 * Folder whose images fill the grid; it is set by the scan and again on each pick from the
	 * popup list.
	 */
	private File currentFolder = new File("");
	/**
	 * Paths shown in the grid; the same list object is handed to SelectedImageAdapter, so it is
	 * cleared and refilled rather than replaced.
	 */
	private List<String> currentImagePaths = new ArrayList<String>();
	private SelectedImageAdapter imageAdapter;
	private FolderAdapter folderAdapter;

	private ProgressDialog progressDialog;
	private String cameraDir;
	private File photoDir;
	private String imageName;
	/**
	 * The handler is created in a field initializer, so it is bound to the main thread's looper
	 * and loadCurrentFolder runs where views may be touched; the message's what value is not read.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@SuppressWarnings("deprecation")
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();

			loadCurrentFolder();
		}
	};

	private static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;

	/**
	 * Must run after initViews, because it writes the count into nextButton, and after the static
	 * selection is cleared in onCreate, because it adds to that selection.
	 */
	private void loadImages() {
		Intent intent = getIntent();
		if (null != intent) { 
			selectedImages = (List<String>) intent.getSerializableExtra("selectImage");
			if(selectedImages==null){
				selectedImages=new ArrayList<String>();
			}
			maxSelect = intent.getIntExtra("totalSize", 9);
			SelectedImageAdapter.selectedPaths.addAll(selectedImages);
			SelectedImageAdapter.maxSelect = maxSelect;
			nextButton.setText("下一步" + "(" + SelectedImageAdapter.selectedPaths.size() + "张)");
		}
		// Without mounted external storage the method returns before the scan, so no dialog is
		// shown and loadCurrentFolder is never reached.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
			return;
		}
		progressDialog = ProgressDialog.show(this, null, "正在加载...");
		new Thread(new Runnable() {

			@Override
			public void run() {

				Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				ContentResolver contentResolver = SelectPhotoActivity.this.getContentResolver();
				// Rows are JPEG or PNG images ordered by modification date, ascending by SQL
				// default, so each folder's first image path comes from its earliest row.
				Cursor cursor = contentResolver.query(imageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or "
						+ MediaStore.Images.Media.MIME_TYPE + "=?", new String[] { "image/jpeg", "image/png" },
						MediaStore.Images.Media.DATE_MODIFIED);

				String firstImage = null;

				while (cursor.moveToNext()) {

					String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
					String date = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
					if (firstImage == null) {
						firstImage = path;
					}

					File parentFile = new File(path).getParentFile();
					if (parentFile == null) {
						continue;
					}
					String dirPath = parentFile.getAbsolutePath();

					PhotoFolder photoFolder = null;

					// A folder is recorded only at its first row; later rows from the same
					// directory are skipped, so folders holds no duplicates.
					if (folderPaths.contains(dirPath)) {
						continue;
					} else {
						folderPaths.add(dirPath);
						photoFolder = new PhotoFolder();
						photoFolder.setDirPath(dirPath);
						photoFolder.setFirstImagePath(path);
					}

					if (parentFile.list() == null) {
						continue;
					}
					// The count comes from the directory listing filtered by file extension, not
					// from media store rows; for example, a folder with three .jpg files and one
					// .gif counts 3.
					int count = parentFile.list(new FilenameFilter() {

						@Override
						public boolean accept(File file, String filename) {
							if (filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg"))
								return true;
							return false;
						}
					}).length;
					totalImageCount += count;

					photoFolder.setCount(count);
					folders.add(photoFolder);

					if (count > maxFolderCount) {
						maxFolderCount = count;
						currentFolder = parentFile;
					}
				}
				cursor.close();
				folderPaths = null;

				// Signals the main thread only after the cursor is closed and both folders and
				// currentFolder are final.
				handler.sendEmptyMessage(0x110);

			}
		}).start();

	}

	/**
	 * Formats a time from year down to second with no separators, e.g. a moment at 09:05:07 gives
	 * digits ending in "090507"; the result is used as the camera file name.
	 */
	public static String formatTime(long currentTimeMillis) {
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		return df.format(new Date(currentTimeMillis));
	}

	private void setListeners() {
		// 取消操作
		cancelText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SelectPhotoActivity.this.finish();
			}
		});
		// 选择相册；
		folderNameText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showFolderPopup();
			}
		});
		// 下一步；
		nextButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				// Returns a copy of the shared adapter selection as an ArrayList, which the caller reads under "resultdata".
				data.putExtra("resultdata",new ArrayList<String>(SelectedImageAdapter.selectedPaths));
				SelectPhotoActivity.this.setResult(RESULT_OK,data);
				finish();
			}
		});
	}

	private void showFolderPopup() {
		// The popup, its list and its adapter are built once over the shared folders list and then
		// reused; later calls only reset the options and show the popup again.
		if (folderPopup == null) {
			popupView = LayoutInflater.from(this).inflate(R.layout.popup_folder_list, null);
			folderList = popupView.findViewById(R.id.folder_list);
			// Width fills the screen and height is three fifths of screenHeight; for example, 1920
			// pixels give 1152.
			folderPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 3 / 5);
			folderAdapter = new FolderAdapter(this, folders);
			folderList.setAdapter(folderAdapter);
		}
		folderPopup.setFocusable(true);
		folderPopup.setOutsideTouchable(true);
		folderPopup.setBackgroundDrawable(new BitmapDrawable());
		folderArrow.setBackgroundResource(R.drawable.arrow_expanded);
		folderPopup.showAsDropDown(bottomBar, 0, 0);
		folderPopup.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				folderArrow.setBackgroundResource(R.drawable.arrow_collapsed);
			}
		});

		folderList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				folderNameText.setText(folders.get(position).getName());
				// Picking a folder rebuilds the grid's list from a fresh directory listing rather
				// than from the scan results.
				currentFolder = new File(folders.get(position).getDirPath());

				File[] files = currentFolder.listFiles();
				currentImagePaths.clear();
				// 文件夹在扫描后被删除或不可读时按空列表处理
				if (files == null) {
					files = new File[0];
				}
				// Orders files newest first: a positive difference puts lhs earlier, so
				// modification times 200 and 100 give 200 then 100.
				Arrays.sort(files, new Comparator<File>() {
					@Override
					public int compare(File lhs, File rhs) {
						long diff = lhs.lastModified() - rhs.lastModified();
						if (diff > 0) {
							return -1;
						} else if (diff == 0)
							return 0;
						else
							return 1;
					}

					@Override
					public boolean equals(Object object) {
						return true;
					}

				});
				for (int i = 0; i < files.length; i++) {
					// 只列出图片，与文件夹的张数一致
					if (!files[i].getName().matches(".*\\.(jpg|png|jpeg)")) continue;
					currentImagePaths.add(files[i].getPath());
				}
				// Exactly one folder is marked selected, and the folder adapter receives that
				// state through updateData.
				for (int i = 0; i < folders.size(); i++) {
					folders.get(i).setSelected(false);
				}
				folders.get(position).setSelected(true);

				folderAdapter.updateData(folders);
				imageAdapter.updateData(currentImagePaths, folders.get(position).getDirPath());

				if (folderPopup != null) {
					folderPopup.dismiss();
				}
			}

		});

	}

	private TextView folderNameText;

	private void initViews() {
		gridView = findViewById(R.id.photo_grid);
		nextButton = findViewById(R.id.next_button);
		folderNameText = findViewById(R.id.folder_name);
		cancelText = findViewById(R.id.cancel_text);
		folderArrow = findViewById(R.id.folder_arrow);
		bottomBar = findViewById(R.id.bottom_bar);
		folderArrow.setBackgroundResource(R.drawable.arrow_collapsed);
	}

	/**
	 * Prepares the camera output directory, then fills currentImagePaths from currentFolder and
	 * creates the grid adapter; it runs on the main thread after the scan. The adapter's listener
	 * keeps the next button's count current and starts the camera flow. photoDir must be set here
	 * before onPermissionGranted uses it.
	 */
	public void loadCurrentFolder() {
		cameraDir = Environment.getExternalStorageDirectory()+"/test/photo/";
		photoDir = new File(cameraDir);
		if (!photoDir.exists()) {
			photoDir.mkdirs();
		}
		
		if (currentFolder == null) {
			Toast.makeText(getApplicationContext(), "一张图片没扫描到", Toast.LENGTH_SHORT).show();
			return;
		}
		currentImagePaths.clear();
		File[] files = currentFolder.listFiles();
		// 没有扫描到文件夹或文件夹不可读时按空列表处理
		if (files == null) {
			files = new File[0];
		}
		Arrays.sort(files, new Comparator<File>() {

			@Override
			public int compare(File lhs, File rhs) {
				long diff = lhs.lastModified() - rhs.lastModified();
				if (diff > 0) {
					return -1;
				} else if (diff == 0)
					return 0;
				else
					return 1;
			}

			@Override
			public boolean equals(Object object) {
				return true;
			}

		});

		for (int i = 0; i < files.length; i++) {
			// Only names ending in jpg, png or jpeg are kept, the same extensions the scan counts;
			// for example, "a.jpeg" stays and "a.gif" is skipped.
			if (!files[i].getName().matches(".*\\.(jpg|png|jpeg)")) continue;
			currentImagePaths.add(files[i].getPath());
		}

		imageAdapter = new SelectedImageAdapter(this, currentImagePaths, currentFolder.getAbsolutePath());
		gridView.setAdapter(imageAdapter);
		imageAdapter.setOnSelectListener(new SelectedImageAdapter.OnSelectListener() {
			@Override
			public void onSelectionChanged(List<String> selectedPaths) {
				nextButton.setText("下一步(" + selectedPaths.size() + "张)");
			}

			@Override
			public void onCameraClick() {
				// The file name is fixed before the permission check, because onPermissionGranted
				// builds the output file from it, whether it is reached at once or after the
				// prompt.
				imageName = formatTime(System.currentTimeMillis())+".jpg";
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					checkPermissions();
					
				}else {
					Log.e("888888", "------------请插入SD卡-------------------");
					Toast.makeText(SelectPhotoActivity.this, "请插入SD卡", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public String[] getRequiredPermissions() {
		return new String[] { CAMERA_PERMISSION };
	}

	/**
	 * A denial, or a result for another request code, shows a dialog that finishes the activity
	 * whichever button is pressed.
	 */
	@Override
	public void onPermissionDenied() {
		showRationaleDialog("请开启摄像头权限！");
	}

	/**
	 * 当权限被同意之后，跳转到相机拍照页面进行拍照
	 */
	@Override
	public void onPermissionGranted() {
		// Gives the camera a FileProvider content URI for photoDir plus imageName, so the photo is
		// written to cameraDir plus imageName, the same path that onActivityResult returns.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File file = new File(photoDir,imageName);
		Uri uri = FileProvider.getUriForFile(this, "com.qualaro.homedecoration.fileprovider", file);
		intent.putExtra("orientation", 0);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		// Request code 1000 is the one onActivityResult checks.
		startActivityForResult(intent, 1000);
		Log.e("888888", "-------------0-------------------");
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("888888", "-------------1-------------------");
		// Only the camera's result is handled. Success returns the selection plus the new photo
		// path, cancel finishes without setting a result, and any other result code returns and
		// keeps the picker open.
		if (requestCode == 1000) {
			Log.e("888888", "-------------2-------------------");
			if (resultCode==RESULT_OK) {
				Intent intent =new Intent();
				ArrayList<String> result=new ArrayList<String>();
				// The result is the current grid selection plus the new photo.
				result.addAll(SelectedImageAdapter.selectedPaths);
				result.add(cameraDir+imageName);
				intent.putExtra("resultdata",result);
				setResult(RESULT_OK,intent);
			}else if (resultCode==RESULT_CANCELED) {
				
			}else {
				return;
			}
			finish();
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_select_photo);
		// Restores the camera path and file name saved in onSaveInstanceState; loadImages then
		// overwrites selectedImages when the activity has an intent.
		if (savedInstanceState != null) {
			cameraDir = savedInstanceState.getString("path", cameraDir);
			imageName = savedInstanceState.getString("imagename", imageName);
			selectedImages = savedInstanceState.getStringArrayList("selectImage");
		}
		// The selection is static and outlives the activity, so it is emptied before loadImages
		// seeds it from the intent.
		SelectedImageAdapter.selectedPaths.clear();
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		screenHeight = outMetrics.heightPixels;
		initViews();

		loadImages();
		setListeners();
	}

	/**
	 * Saves the camera path and file name so that a result arriving after recreation can still
	 * form the photo path.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString("path", cameraDir);
		outState.putString("imagename", imageName);
		outState.putStringArrayList("selectImage", (ArrayList<String>) selectedImages);
		super.onSaveInstanceState(outState);
	}
}
