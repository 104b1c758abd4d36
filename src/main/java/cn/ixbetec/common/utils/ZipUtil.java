package cn.ixbetec.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压工具
 */
public class ZipUtil {

	/**
	 * Failures are printed and thrown to the caller; files extracted before the failure stay on
	 * disk.
	 */
	public  static void unzip(String zipPath, String saveDir) throws IOException {

		try {
			File file = new File(saveDir);
			if (!file.isDirectory()) {
				file.mkdirs();
			}

			ZipEntry zipEntry;
			ZipInputStream zipIn = new ZipInputStream(new FileInputStream(
					zipPath));

			try {
				String rootPath = file.getCanonicalPath();
				while ((zipEntry = zipIn.getNextEntry()) != null) {

					System.out.println(saveDir + "*******************"
							+ zipEntry.getName()
							.substring(zipEntry.getName().indexOf("/")));

					// Drops everything before the first '/', so "root/a/b.txt" becomes saveDir +
					// "/a/b.txt".
					String entryPath = saveDir
							+ zipEntry.getName().substring(
							zipEntry.getName().indexOf("/"));

					// 跳过会解压到目标目录之外的条目
					String canonicalPath = new File(entryPath).getCanonicalPath();
					// Canonical paths are compared so that ".." segments are resolved before the
					// check.
					if (!canonicalPath.equals(rootPath)
							&& !canonicalPath.startsWith(rootPath + File.separator)) {
						continue;
					}

					if (zipEntry.isDirectory()) {
						File directory = new File(entryPath);
						if (!directory.exists()) {
							directory.mkdirs();
						}

						if (!directory.isDirectory()) {
							directory.mkdirs();
						}

					} else {

						// Parent folders are created because a file entry may come without its
						// directory entry.
						String dirName = entryPath.substring(0,
								entryPath.lastIndexOf("/"));
						File directory=new File(dirName);
						if (!directory.exists()) {
							directory.mkdirs();
						}
						File entryFile=new File(entryPath);
						if(!entryFile.exists())
						{
							entryFile.createNewFile();
						}

						// Opened without append, so an existing file is overwritten.
						FileOutputStream out = new FileOutputStream(entryPath,
								false);
						byte[] buf = new byte[1024 * 4];
						int len;
						try {
							while ((len = zipIn.read(buf)) > 0) {
								out.write(buf, 0, len);
							}
							zipIn.closeEntry();
						} finally {
							out.close();
						}

					}
				}
			} finally {
				zipIn.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
}
