/*
 * Shows a list of downloads passed in through the "data" intent extra, and lets each row start,
 * pause or delete its file through the FileDownloader library. initViews splits each entry into a
 * TasksManagerModel that is held by the singleton TaskManager, which dedups models by the
 * library's id and maps ids to running BaseDownloadTask objects. TaskAdapter draws rows from that
 * list. Its one shared FileDownloadListener sends library callbacks to the TaskViewHolder stored
 * as each task's tag, and drops a callback when that holder now shows a different task id. Rows
 * show a loading state until the download service connects, and the connect listener then
 * refreshes the adapter.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnolia.qifufozhu.App;
import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.TasksManagerModel;

import app.ui.binding.FileDownloadBinding;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Owns the adapter that refreshAdapter updates, which the service connect listener reaches only
 * through a weak reference to this activity.
 */
public class FileDownloadActivity extends BaseActivity<FileDownloadBinding> {
    /**
     * Null before initViews and after onDestroy, so a late service callback that reaches
     * refreshAdapter does nothing.
     */
    private TaskAdapter adapter;

    @Override
    public FileDownloadBinding createBinding() {
        return FileDownloadBinding.inflate(getLayoutInflater());
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Posts the notify to the UI thread whatever thread the connect listener calls from. The
     * adapter is checked again inside the Runnable because onDestroy may null it between posting
     * and running.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The service listener is removed and the running map is emptied before the adapter is
        // nulled, so no callback reaches a dead screen. pauseAll acts on every FileDownloader
        // task, not only those started from this list.
        TaskManager.getInstance().release();
        adapter = null;
        FileDownloader.getImpl().pauseAll();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        applyStatusBarLight(R.color.color_fed106);
    }

    @Override
    public void initViews(Bundle bundle) {
        // The title bar's back button just finishes the activity.
        binding.tt.btnBack.setOnClickListener(v -> onBackClick(v));

        binding.tt.tvTitle.setText("下载");
        binding.tt.btnRestore.setVisibility(View.GONE);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskAdapter();
        binding.rvList.setAdapter(adapter);
        // Binds and registers the refresh listener only when the service is not yet connected;
        // when it is already connected, rows read live status directly in onBindViewHolder.
        TaskManager.getInstance().bindService(new WeakReference<>(this));
        // The extra must be present, because iterating a null list throws.
        List<String> list = getIntent().getStringArrayListExtra("data");
        // each entry is "url,name"
        for (String item : list) {
            // An entry with no comma gives a one-element array, so data[1] throws. Pieces after
            // the second comma are ignored.
            String[] data = item.split(",");
            // The save path is derived from the url alone, so the same url listed twice yields a
            // single row, named by its first entry.
            TaskManager.getInstance().addTask(data[0], data[1]);
        }
    }

    @Override
    public void preInit() {
        setTransparentStatusBar();
    }

    /**
     * Process-wide singleton that holds row models and running tasks. release never clears the
     * task list, so models outlive the activity and are reused through dedup when the screen opens
     * again.
     */
    public static class TaskManager {
        /**
         * Adapter positions index straight into this list, in the order tasks were added.
         */
        private List<TasksManagerModel> tasks = new ArrayList<>();
        /**
         * Keyed by library task id. An entry exists from a start click until the paused, completed
         * or error callback, or until release.
         */
        private SparseArray<BaseDownloadTask> runningTasks;
        /**
         * At most one connect listener is registered at a time, because registerListener removes
         * the previous one first.
         */
        private FileDownloadConnectListener listener;

        public static TaskManager getInstance() {
            return TaskManager.SingletonHolder.getInstance();
        }

        private TaskManager() {
            runningTasks = new SparseArray<>();
        }

        /**
         * The weak reference lets the listener call refreshAdapter without keeping a finished
         * activity alive. Connect and disconnect both refresh, so rows switch between the loading
         * state and live status.
         */
        private void registerListener(final WeakReference<FileDownloadActivity> activity) {
            if (listener != null) {
                FileDownloader.getImpl().removeServiceConnectListener(listener);
            }
            listener = new FileDownloadConnectListener() {
                @Override
                public void connected() {
                    if (activity != null && activity.get() != null) {
                        activity.get().refreshAdapter();
                    }
                }

                @Override
                public void disconnected() {
                    if (activity != null && activity.get() != null) {
                        activity.get().refreshAdapter();
                    }
                }
            };
            FileDownloader.getImpl().addServiceConnectListener(listener);
        }

        /**
         * Also clears the field, so the next registerListener has nothing left to remove.
         */
        private void unregisterListener() {
            FileDownloader.getImpl().removeServiceConnectListener(listener);
            listener = null;
        }

        /**
         * Returns null for an empty url, because generatePath then gives null and createTask
         * rejects it.
         */
        public TasksManagerModel addTask(String url, String name) {
            String path = generatePath(url);
            return createTask(url, path, name);
        }

        /**
         * When the id already exists, the stored model is returned unchanged, so a different name
         * given for the same url and path is dropped.
         */
        public TasksManagerModel createTask(final String url, final String path, String name) {
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
                return null;
            }

            // The id from generateId(url, path) is the dedup key. A model with an equal id is returned
            // instead of being added a second time.
            int id = FileDownloadUtils.generateId(url, path);
            TasksManagerModel model = findTask(id);

            if (model != null) {
                return model;
            }

            model = new TasksManagerModel();
            model.setId(id);
            model.setName(name);
            model.setUrl(url);
            model.setPath(path);

            // Appending keeps existing positions stable; new rows always land at the end.
            tasks.add(model);

            return model;
        }

        /**
         * Replaces any earlier entry with the same id, such as an earlier start of the same row.
         */
        public void putRunningTask(final BaseDownloadTask task) {
            runningTasks.put(task.getId(), task);
        }

        /**
         * Null for an empty url. Otherwise the library's default save location for that url.
         */
        public String generatePath(final String url) {
            if (android.text.TextUtils.isEmpty(url)) {
                return null;
            }

            return FileDownloadUtils.getDefaultSaveFilePath(url);
        }

        /**
         * Throws IndexOutOfBoundsException outside 0 to getTaskCount() - 1; callers pass adapter
         * positions or positions stored in a holder.
         */
        public TasksManagerModel getTask(final int position) {
            return tasks.get(position);
        }

        /**
         * Linear scan that returns the first model with this id, or null when there is none.
         */
        public TasksManagerModel findTask(final int id) {
            for (TasksManagerModel model : tasks) {
                if (model.getId() == id) {
                    return model;
                }
            }

            return null;
        }

        /**
         * getSoFarBytes and getTotalBytes read the library's stored counts for the id.
         * onBindViewHolder passes them to showProgress or updateStatus.
         */
        public long getSoFarBytes(final int id) {
            return FileDownloader.getImpl().getSoFar(id);
        }

        public int getStatus(final int id, String path) {
            return FileDownloader.getImpl().getStatus(id, path);
        }

        public int getTaskCount() {
            return tasks.size();
        }

        public long getTotalBytes(final int id) {
            return FileDownloader.getImpl().getTotal(id);
        }

        public boolean isServiceConnected() {
            return FileDownloader.getImpl().isServiceConnected();
        }

        /**
         * Does nothing when the service is already connected, so no listener is registered in that
         * case.
         */
        public void bindService(final WeakReference<FileDownloadActivity> activityWeakReference) {
            if (!FileDownloader.getImpl().isServiceConnected()) {
                FileDownloader.getImpl().bindService();
                registerListener(activityWeakReference);
            }
        }

        /**
         * Drops only the listener and the running map; the task list and its models stay.
         */
        public void release() {
            unregisterListener();
            clearRunningTasks();
        }

        public void clearRunningTasks() {
            runningTasks.clear();
        }

        public void removeRunningTask(final int id) {
            runningTasks.remove(id);
        }

        /**
         * Only running tasks get tagged. findHolder later compares the holder's current task id
         * with the task's, because RecyclerView may rebind this holder to another row meanwhile.
         */
        public void bindHolder(final int id, final TaskViewHolder holder) {
            BaseDownloadTask task = runningTasks.get(id);
            if (task == null) {
                return;
            }

            task.setTag(holder);
        }

        /**
         * Only the completed status counts as completed.
         */
        public boolean isCompleted(final int status) {
            return status == FileDownloadStatus.completed;
        }

        /**
         * Holder idiom: the instance is built when SingletonHolder is first initialised, and JVM
         * class initialisation runs that only once even across threads.
         */
        public static final class SingletonHolder {
            private static final TaskManager instance = new TaskManager();

            public static TaskManager getInstance() {
                return instance;
            }
        }
    }

    /**
     * One download listener and one click listener serve every row; per-row state travels through
     * the task tag and the action button's tag.
     */
    public static class TaskAdapter extends RecyclerView.Adapter<TaskViewHolder> {
        private FileDownloadListener downloadListener;
        private View.OnClickListener clickListener;

        public TaskAdapter() {
            downloadListener = new FileDownloadSampleListener() {
                // Reads the holder that bindHolder set as the task tag. Returns null when that
                // holder has since been bound to another task id, so the callback leaves the
                // recycled view alone.
                private TaskViewHolder findHolder(final BaseDownloadTask task) {
                    final TaskViewHolder holder = (TaskViewHolder) task.getTag();
                    if (holder.getTaskId() != task.getId()) {
                        return null;
                    }
                    return holder;
                }

                @Override
                public void started(BaseDownloadTask task) {
                    super.started(task);
                    TaskViewHolder holder = findHolder(task);
                    if (holder == null) {
                        return;
                    }
                    holder.getStatusTv().setText(R.string.tasks_manager_demo_status_started);
                }

                @Override
                public void pending(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    super.pending(task, soFarBytes, totalBytes);
                    TaskViewHolder holder = findHolder(task);
                    if (holder == null) {
                        return;
                    }
                    // Pending and connected pass the callback's byte counts so the bar moves
                    // before the first progress event.
                    holder.showProgress(FileDownloadStatus.pending, soFarBytes, totalBytes);
                    holder.getStatusTv().setText(R.string.tasks_manager_demo_status_pending);
                }

                @Override
                public void connected(final BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                    super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                    TaskViewHolder holder = findHolder(task);
                    if (holder == null) {
                        return;
                    }
                    holder.showProgress(FileDownloadStatus.connected, soFarBytes, totalBytes);
                    holder.getStatusTv().setText(R.string.tasks_manager_demo_status_connected);
                }

                @Override
                public void progress(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    super.progress(task, soFarBytes, totalBytes);
                    TaskViewHolder holder = findHolder(task);
                    if (holder == null) {
                        return;
                    }
                    holder.showProgress(FileDownloadStatus.progress, soFarBytes, totalBytes);
                }

                @Override
                public void paused(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    super.paused(task, soFarBytes, totalBytes);
                    TaskViewHolder holder = findHolder(task);
                    if (holder == null) {
                        return;
                    }
                    // paused, completed and error each remove the task from the running map, so
                    // later binds stop tagging it, and the next start click builds a new task.
                    holder.updateStatus(FileDownloadStatus.paused, soFarBytes, totalBytes);
                    holder.getStatusTv().setText(R.string.tasks_manager_demo_status_paused);
                    TaskManager.getInstance().removeRunningTask(task.getId());
                }

                @Override
                public void completed(final BaseDownloadTask task) {
                    super.completed(task);
                    TaskViewHolder holder = findHolder(task);
                    if (holder == null) {
                        return;
                    }
                    holder.showCompleted();
                    TaskManager.getInstance().removeRunningTask(task.getId());
                }

                @Override
                public void error(final BaseDownloadTask task, Throwable e) {
                    super.error(task, e);
                    TaskViewHolder holder = findHolder(task);
                    if (holder == null) {
                        return;
                    }
                    // error receives no byte counts, so they are read from the task. updateStatus
                    // shows an empty bar if either count is not positive.
                    holder.updateStatus(FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
                    TaskManager.getInstance().removeRunningTask(task.getId());
                }
            };

            clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Only action buttons carry a holder tag, which onBindViewHolder sets, so any
                    // other view is ignored.
                    if (view.getTag() == null) {
                        return;
                    }
                    TaskViewHolder holder = (TaskViewHolder) view.getTag();
                    // The action is picked by the button's current text, which showProgress,
                    // updateStatus and showCompleted set to pause, start or delete respectively.
                    CharSequence action = ((TextView) view).getText();
                    if (action.equals(view.getResources().getString(R.string.pause))) {

                        FileDownloader.getImpl().pause(holder.getTaskId());
                    } else if (action.equals(view.getResources().getString(R.string.start))) {

                        // The position saved by bind locates the model for this row.
                        final TasksManagerModel model = TaskManager.getInstance().getTask(holder.getTaskPosition());

                        // setCallbackProgressTimes(100) asks the library for up to 100 progress
                        // callbacks over the whole download.
                        final BaseDownloadTask task = FileDownloader.getImpl().create(model.getUrl())
                                .setPath(model.getPath())
                                .setCallbackProgressTimes(100)
                                .setListener(downloadListener);

                        // The task must be in the running map before bindHolder, which only tags
                        // tasks found there, and before start, so even the first callback can
                        // reach this holder.
                        TaskManager.getInstance().putRunningTask(task);
                        TaskManager.getInstance().bindHolder(holder.getTaskId(), holder);

                        task.start();
                    } else if (action.equals(view.getResources().getString(R.string.delete))) {

                        // Deletes the target file at the model's path, then redraws the row:
                        // status 0 matches neither paused nor error, so it reads not downloaded
                        // with an empty bar and the start button.
                        new File(TaskManager.getInstance().getTask(holder.getTaskPosition()).getPath()).delete();
                        holder.getActionBtn().setEnabled(true);
                        holder.updateStatus(0, 0, 0);
                    }
                }
            };
        }

        @Override
        public int getItemCount() {
            // Row count always equals the manager's task list size.
            return TaskManager.getInstance().getTaskCount();
        }

        @Override
        public void onBindViewHolder(TaskViewHolder holder, int position) {
            final TasksManagerModel model = TaskManager.getInstance().getTask(position);
            holder.bind(model.getId(), position);
            // The tag lets the shared click listener find this row's holder.
            holder.getActionBtn().setTag(holder);
            holder.getNameTv().setText(model.getName());

            // Moves the running task's tag, if there is one, to this holder so callbacks update
            // the view now showing it.
            TaskManager.getInstance().bindHolder(holder.getTaskId(), holder);

            // Enabled again on every bind, because the loading branch below disables it.
            holder.getActionBtn().setEnabled(true);

            // Status can't be read until the service connects. Meanwhile the row shows loading
            // with the button off, and the connect listener's refresh rebinds it later.
            if (TaskManager.getInstance().isServiceConnected()) {
                int status = TaskManager.getInstance().getStatus(model.getId(), model.getPath());
                // Pending, started and connected show live progress without checking for the file.
                if (status == FileDownloadStatus.pending || status == FileDownloadStatus.started || status == FileDownloadStatus.connected) {
                    holder.showProgress(status, TaskManager.getInstance().getSoFarBytes(model.getId()), TaskManager.getInstance().getTotalBytes(model.getId()));
                } else {
                    File file = new File(model.getPath());
                    // A row counts as having data when either the target file or its temp path
                    // exists. Otherwise it shows zero bytes.
                    if (file.exists() || (new File(FileDownloadUtils.getTempPath(model.getPath()))).exists()) {

                        if (TaskManager.getInstance().isCompleted(status)) {
                            holder.showCompleted();
                        } else {
                            // Progress with data present keeps the pause button. Any other status
                            // gets the start button.
                            if (status == FileDownloadStatus.progress) {

                                holder.showProgress(status, TaskManager.getInstance().getSoFarBytes(model.getId()), TaskManager.getInstance().getTotalBytes(model.getId()));
                            } else {

                                holder.updateStatus(status, TaskManager.getInstance().getSoFarBytes(model.getId()), TaskManager.getInstance().getTotalBytes(model.getId()));
                            }
                        }
                    } else {

                        // With neither file on disk, the bar is drawn empty whatever counts the
                        // library still holds.
                        holder.updateStatus(status, 0, 0);
                    }
                }
            } else {
                holder.getStatusTv().setText(R.string.tasks_manager_demo_status_loading);
                holder.getActionBtn().setEnabled(false);
            }
        }

        @Override
        public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            TaskViewHolder holder = new TaskViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tasks_manager, parent, false));

            // Attached once per holder; the click listener reads the row from the button tag, so
            // rebinding needs no new listener.
            holder.getActionBtn().setOnClickListener(clickListener);
            return holder;
        }
    }

    /**
     * Caches the row's views, plus the task id and position from the latest bind; bind overwrites
     * both when the holder is reused.
     */
    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTv;
        private TextView statusTv;
        private ProgressBar progressBar;
        private Button actionBtn;

        private int position;
        private int taskId;

        public TaskViewHolder(View itemView) {
            super(itemView);

            initViews();
        }

        private TextView getNameTv() {
            return nameTv;
        }

        private TextView getStatusTv() {
            return statusTv;
        }

        private Button getActionBtn() {
            return actionBtn;
        }

        int getTaskId() {
            return taskId;
        }

        public int getTaskPosition() {
            return position;
        }

        private void initViews() {
            nameTv = (TextView) findView(R.id.task_name_tv);
            statusTv = (TextView) findView(R.id.task_status_tv);
            progressBar = (ProgressBar) findView(R.id.task_pb);
            actionBtn = (Button) findView(R.id.task_action_btn);
        }

        private View findView(final int resId) {
            return itemView.findViewById(resId);
        }

        public void bind(final int taskId, final int position) {
            this.taskId = taskId;
            this.position = position;
        }

        /**
         * Max 1 with progress 1 fills the bar without needing byte counts. The delete text routes
         * the next click to the delete branch.
         */
        public void showCompleted() {
            progressBar.setMax(1);
            progressBar.setProgress(1);
            statusTv.setText(R.string.tasks_manager_demo_status_completed);
            actionBtn.setText(R.string.delete);
        }

        /**
         * The percent is sofar divided by total, times 100, truncated: 2500 of 10000 bytes gives
         * 25. The button always becomes pause, so the next click pauses the task.
         */
        public void showProgress(final int status, final long sofar, final long total) {
            progressBar.setMax(100);
            progressBar.setProgress((int) (((float) sofar / total) * 100));
            switch (status) {
                case FileDownloadStatus.progress:
                    statusTv.setText(R.string.tasks_manager_demo_status_progress);
                    break;
                case FileDownloadStatus.pending:
                    statusTv.setText(R.string.tasks_manager_demo_status_pending);
                    break;
                case FileDownloadStatus.connected:
                    statusTv.setText(R.string.tasks_manager_demo_status_connected);
                    break;
                case FileDownloadStatus.started:
                    statusTv.setText(R.string.tasks_manager_demo_status_started);
                    break;
                default:
                    // Any other status goes into the format string as its argument.
                    statusTv.setText(App.instance.getString(R.string.tasks_manager_demo_status_downloading, status));
            }

            actionBtn.setText(R.string.pause);
        }

        /**
         * The bar is drawn only when both counts are positive: 300 of 1200 gives 25, while any
         * zero gives max 1 and progress 0, an empty bar. The button always becomes start, so any
         * status shown here can be restarted.
         */
        public void updateStatus(final int status, final long sofar, final long total) {
            if (sofar > 0 && total > 0) {
                progressBar.setMax(100);
                progressBar.setProgress((int) (((float) sofar / total) * 100));
            } else {
                progressBar.setMax(1);
                progressBar.setProgress(0);
            }

            switch (status) {
                case FileDownloadStatus.paused:
                    statusTv.setText(R.string.tasks_manager_demo_status_paused);
                    break;
                case FileDownloadStatus.error:
                    statusTv.setText(R.string.tasks_manager_demo_status_error);
                    break;
                default:
                    statusTv.setText(R.string.tasks_manager_demo_status_not_downloaded);
                    break;
            }

            actionBtn.setText(R.string.start);
        }
    }
}
