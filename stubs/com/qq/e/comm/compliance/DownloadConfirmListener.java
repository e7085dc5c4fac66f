/* Plain stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves. The type of a download-confirm listener; the stand-in's ads never download, so nothing calls it. */
package com.qq.e.comm.compliance;

public interface DownloadConfirmListener {
}
