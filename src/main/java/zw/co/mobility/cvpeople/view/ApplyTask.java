/*
 * Posts a job application in the background and reports the result. onPreExecute shows a modal
 * progress dialog. doInBackground passes its string parameters (vacancy id, then account id) to
 * postApplication, which returns a two-element array of type and message. onPostExecute hands that
 * array to showApplicationResult, which dismisses the dialog, toasts the message and closes the
 * job view unless the type is "error".
 */
package zw.co.mobility.cvpeople.view;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import org.json.JSONObject;

import zw.co.mobility.http.HttpFetcher;

class ApplyTask extends AsyncTask {
    private final JobViewActivity jobViewActivity;
    /**
     * Created in onPreExecute and dismissed in showApplicationResult, so it is null until
     * execute() runs.
     */
    ProgressDialog progressDialog;

    ApplyTask(JobViewActivity jobViewActivity) {
        this.jobViewActivity = jobViewActivity;
    }

    /**
     * params needs at least two entries: index 0 is sent as id and index 1 as pid.
     */
    protected String[] postApplication(String... params) {
        HttpFetcher fetcher = new HttpFetcher();

        String url = "http://www.jobportal.example/mobile/apply";
        String[] names = { "id", "pid" };
        String[] values = { params[0], params[1] };
        fetcher.request(url, "POST", names, values);

        String type = "";
        String message = "";
        if (fetcher.isFailed()) {
            type = "error";
            message = "An Error Occurred:\r\n" + fetcher.getError();
        } else {
            try {
                message = new JSONObject(fetcher.getResult()).getString("message");
                type = new JSONObject(fetcher.getResult()).getString("type");
                fetcher.close();
            } catch (Exception ex) {
                type = "error";
                message = "2) An Error Occurred:\r\n" + ex.getMessage();
            }
        }

        try {
            fetcher.close();
        } catch (Exception ex) {
            Toast.makeText(jobViewActivity, "3) An Error Occurred:\r\n" + ex.getMessage(),
                    Toast.LENGTH_LONG).show();
        }

        // Index 0 holds the type and index 1 the message, which is the layout
        // showApplicationResult reads.
        String result[] = new String[2];
        result[0] = type;
        result[1] = message;

        return (result);
    }

    protected void showApplicationResult(String[] result) {
        progressDialog.dismiss();

        Toast toast = Toast.makeText(jobViewActivity, result[1], Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        // Any type other than "error", including an empty one, counts as success and closes the
        // job view.
        if (!result[0].equals("error")) {
            jobViewActivity.finish();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return postApplication((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showApplicationResult((String[]) result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(jobViewActivity, "", "Posting application...", true);
    }
}
