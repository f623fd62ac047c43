package garteto.ads;

/** Told of each task the task graph builds: created, started (its inputs are done), succeeded or failed. */
public interface TaskService {
    void onCreated(SwitchParams task);

    void onEvent(SwitchParams task);

    void onSuccess(SwitchParams task);

    void onFailure(SwitchParams task, Throwable error);
}
