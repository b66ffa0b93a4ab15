/*
 * Routes Aria download callbacks to a DownloadManager. setListener stores the target and must run
 * before any event arrives. Each of the four task events then calls the matching DownloadManager
 * method. The exception given to onTaskFail is not passed on.
 */
package com.lorvinix.basics.utils;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadManager$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private DownloadManager obj;

  @Override
  public void setListener(final Object obj) {
    this.obj = (DownloadManager) obj;
  }

  @Override
  public void onTaskComplete(final DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskFail(final DownloadTask task, Exception e) {
    obj.taskFail(task);
  }

  @Override
  public void onTaskPre(final DownloadTask task) {
    obj.taskPre(task);
  }

  @Override
  public void onTaskRunning(final DownloadTask task) {
    obj.taskRunning(task);
  }
}
