/*
 * Keeps a task's kind, task and model together with the rule file a download delivers. onFileReady
 * only records the file, so ruleFile stays null until the download calls back.
 */
package ml;

import java.io.File;

import download.DownloadTask;

/** Told when a task's rule file is there: the task then has its model and its rules. */
public final class RuleFileCallback implements DownloadTask.Callback {
    public final int kind;
    public final ModelRegistry.Task task;
    public final TensorModel model;
    public File ruleFile;

    public RuleFileCallback(int kind, ModelRegistry.Task task, TensorModel model) {
        this.kind = kind;
        this.task = task;
        this.model = model;
    }

    @Override
    public void onFileReady(File file) {
        ruleFile = file;
    }
}
