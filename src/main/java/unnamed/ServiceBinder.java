/*
 * Service connection that asks the tabs service to warm up as soon as it connects, then unbinds
 * itself right away.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

public final class ServiceBinder extends TabsServiceConnection {
    public final Context context;

    public ServiceBinder(Context context) {
        this.context = context;
    }

    @Override
    public final void onClientConnected(ComponentName componentName, TabsServiceConnection.Client client) {
        try {
            ((TabsService) client.service).warmUp();
        } catch (RemoteException e) {
            // ignored; the service is unbound either way
        }
        // Unbinding here makes the connection one-shot, so onServiceDisconnected has nothing to
        // clean up.
        this.context.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
