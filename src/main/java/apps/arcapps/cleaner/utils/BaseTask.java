/*
 * Lets subclasses run background work with AsyncTask-style callbacks without extending AsyncTask.
 * Each instance owns one BridgeTask, which receives the framework callbacks and forwards each to
 * the matching overridable hook on the owner. Callers start it with execute and control it with
 * cancel and isCancelled; only runInBackground runs off the main thread.
 */
package apps.arcapps.cleaner.utils;

import android.annotation.TargetApi;
import android.os.AsyncTask;

public abstract class BaseTask <Params,Progress,Result> {
    /**
     * This is created once per instance, and an AsyncTask can run only once, so calling execute
     * twice on the same object throws IllegalStateException.
     */
    private BridgeTask<Params,Progress,Result> task=new BridgeTask<>(this);

    public final boolean cancel(boolean mayInterruptIfRunning) {
        return task.cancel(mayInterruptIfRunning);
    }

    @TargetApi(11)
    public BaseTask<Params,Progress,Result> execute(Params... params){

        // The shared thread pool is used instead of the default serial executor, so several tasks
        // can run at the same time.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,params);

        return this;
    }




    public boolean isCancelled(){
        return task.isCancelled();
    }

    protected abstract Result runInBackground(Params... params);

    protected void onCancelledResult(Result result){

    }

    protected void onCancelledWithoutResult() {

    }

    protected void onPostResult(Result result){

    }

    protected void onBeforeRun(){

    }

    protected void onProgress(Progress... progress){

    }


    static class  BridgeTask<Params,Progress,Result> extends AsyncTask<Params,Progress,Result>{

        private BaseTask<Params,Progress,Result> owner=null;

        BridgeTask(BaseTask<Params,Progress,Result> owner){
            this.owner=owner;
        }

        @Override
        protected Result doInBackground(Params... params) {
            return owner.runInBackground(params);
        }

        @Override
        protected void onCancelled(Result result) {
            owner.onCancelledResult(result);
            super.onCancelled(result);
        }

        @Override
        protected void onPostExecute(Result result) {
            owner.onPostResult(result);
        }

        @Override
        protected void onPreExecute() {
            owner.onBeforeRun();
        }

        @Override
        protected void onProgressUpdate(Progress... values) {
            owner.onProgress(values);
        }

        @Override
        protected void onCancelled() {
            owner.onCancelledWithoutResult();
        }
    }

}
