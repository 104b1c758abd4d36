/*
 * Resolves where the app stores downloads, photos and other files. It prefers public or external
 * storage and falls back step by step to app-private or data directories. The photo helpers build
 * paths and create folders but never the files themselves. saveBitmap ties them together by
 * picking a fresh camera path and writing a full-quality JPEG there.
 */
package cn.ixbetec.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * 存储工具
 *
 */
public class StorageUtil {

	/**
	 * 获取下载目录，优先使用外部下载目录，否则使用内部的TFDownload目录
	 */
	public static File getDownloadDir(Context context) {
		File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		if (file == null) {
			// Reached when external storage is unavailable; the fallback lives in internal app
			// files.
			file = new File(context.getFilesDir().getAbsoluteFile() + "/TFDownload/");
			file.mkdirs();
		}
		return file;
	}

	/**
	 * 删除文件或目录内容，isDeleteSelf决定是否删除自身
	 */
	public static void deleteFile(File file, boolean isDeleteSelf) {
		if (file == null) {
			return;
		}
		if (file.isDirectory()) {
			File[] subFile = file.listFiles();
			// Children are deleted first, each with isDeleteSelf true, so the directory can be
			// empty by the time its own delete is tried.
			for (int i = 0; i < subFile.length; i++) {
				//递归删除目录中的子目录下
				deleteFile(subFile[i], true);
			}
		}
		// 是否删除目录自己
		if (isDeleteSelf) {
			// 如果这个文件不是目录，就删除
			if (!file.isDirectory()) {
				file.delete();
			} else if (file.listFiles().length == 0) { // 如果目录为空，就删除
				file.delete();
			}
		}
	}

	/**
	 * 获取相机文件，有优先级（创建指定名称文件）
	 */
	public static File getCameraFile(String fileName) {
		File file;
		File fileRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		// Order: DCIM/Camera when it exists, else the app's photo folder under the storage root;
		// an empty name gets a generated one in either case.
		if (!fileRoot.exists()) {
			if(TextUtils.isEmpty(fileName)) {
				file = getNewPhotoFile();
			}else{
				file = getPhotoFile(fileName);
			}
		} else {
			File fileDir = new File(fileRoot, "Camera");
			if (fileDir.exists()) {
				file = new File(fileDir, TextUtils.isEmpty(fileName)?generateFileName():fileName);
			} else {
				if(TextUtils.isEmpty(fileName)) {
					file = getNewPhotoFile();
				}else{
					file = getPhotoFile(fileName);
				}
			}
		}
		return file;
	}

	/**
	 * 获取一个新的相机保存文件
	 */
	public static File getNewCameraFile() {
		return getCameraFile(generateFileName());
	}

	/**
	 * 获取指定名称照片文件
	 *
	 * @param fileName 文件名
	 * @return 文件夹创建失败时返回null
	 */
	public static File getPhotoFile(String fileName) {
		File rootFolder = getStorageRoot();
		File filePath = new File(rootFolder, ".IxbeTec/photo/");
		File file = null;
		if (!filePath.exists() && !filePath.mkdirs()) {
			Log.e("savePhoto", "create folder " + filePath.getPath() + " failed!");
		} else {
			file = new File(filePath, fileName);
		}
		return file;
	}

	/**
	 * 获取指定名称pod文件
	 *
	 * @param fileName 文件名
	 * @return 文件夹创建失败时返回null
	 */
	public static File getPodFile(String fileName) {
		File rootFolder = getStorageRoot();
		File filePath = new File(rootFolder, ".IxbeTec/pod/");
		File file = null;
		if (!filePath.exists() && !filePath.mkdirs()) {
			Log.e("savePhoto", "create folder " + filePath.getPath() + " failed!");
		} else {
			file = new File(filePath, fileName);
		}
		return file;
	}

	/**
	 * 获取sd卡目录
	 */
	private static File getStorageRoot() {
		File rootPath = Environment.getExternalStorageDirectory();
		if (!rootPath.exists()) {
			// Each fallback is tried only if the previous path does not exist, ending at the
			// system data directory.
			rootPath = new File("/storage/sdcard1");
		}
		if (!rootPath.exists()) {
			rootPath = new File("/mnt/sdcard1");
		}
		if (!rootPath.exists()) {
			rootPath = Environment.getDataDirectory();
		}

		return rootPath;
	}

	/**
	 * 新拍照保存
	 */
	public static File getNewPhotoFile() {
		return getPhotoFile(generateFileName());
	}

	/**
	 * 生成文件名
	 */
	private static String generateFileName() {
		// For example, a time of 1234567 and a random 42 give TF123456742.jpg; the random part, 0
		// to 255, separates names made in the same millisecond.
		return "TF" + System.currentTimeMillis() + new Random().nextInt(256) + ".jpg";
	}

	public static String saveBitmap(Bitmap bmp) {
		File file = getNewCameraFile();
		if (file != null) {
			try {
				FileOutputStream fos = new FileOutputStream(file);
				fos.write(bitmapToBytes(bmp));
				fos.close();
				return file.getPath();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// An empty string, not null, means there was no file or the write failed.
		return "";
	}

	public static byte[] bitmapToBytes(Bitmap bmp) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Always encodes as JPEG at quality 100, whatever the bitmap came from.
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		return bos.toByteArray();
	}
}
