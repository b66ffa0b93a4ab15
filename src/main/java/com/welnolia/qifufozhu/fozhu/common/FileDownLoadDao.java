/*
 * Declares no methods; FileDownLoadDb.mDownLoad returns this type.
 */
package com.welnolia.qifufozhu.fozhu.common;

public interface FileDownLoadDao {

}
