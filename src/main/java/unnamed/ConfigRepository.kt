/*
 * load chains Play services tasks: fetchAndActivate runs first, and only when it succeeds is
 * "app_config" parsed and applied. ApiClient changes only after a parse succeeds; a failed fetch
 * or parse fails the returned task.
 */
package unnamed

import com.evneren.star4d.server.remote_config.RemoteConfigModel
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Loads the app's remote config: fetches and activates it, reads "app_config" into a
 * RemoteConfigModel and points ApiClient at the server it names. The task fails when the config
 * cannot be fetched or read.
 */
class ConfigRepository {

    fun load(): Task<RemoteConfigModel> {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // onSuccessTask skips the block when the fetch fails and passes that failure on. The
        // Boolean result, which says whether new values were activated, is ignored, so already
        // active values are still read.
        return remoteConfig.fetchAndActivate().onSuccessTask { _ ->
            val model = JsonCodec.getInstance().fromJson(
                remoteConfig.getString("app_config"),
                TypeReference(RemoteConfigModel::class.java)
            )
            // Applied before the task completes, so a caller that receives the model already has
            // the updated client.
            ApiClient.applyRemoteConfig(model)
            // Wraps the model in an already completed task to end the chain.
            com.google.android.gms.tasks.Tasks.forResult(model)
        }
    }
}
