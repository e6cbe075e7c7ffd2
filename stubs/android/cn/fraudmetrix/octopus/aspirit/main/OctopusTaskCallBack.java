package cn.fraudmetrix.octopus.aspirit.main;

/**
 * Stand-in for the Octopus data-authorisation service's task callback: code 0 and a task id on
 * success, a failure code otherwise.
 */
public interface OctopusTaskCallBack {

    void onCallBack(int code, String taskId);
}
