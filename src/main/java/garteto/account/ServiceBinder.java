/*
 * Manages one service binding for a ConnectionKey on behalf of a ServiceSupervisor host and
 * forwards the connection callbacks to every ServiceConnection in its map. bind builds an Intent
 * and binds through the host's ConnectionTracker. On success it posts a delayed message 1 keyed by
 * the request, which the connect and disconnect callbacks cancel. The callbacks update binder,
 * component and state while holding the host's connections lock, which serializes them against
 * other code that locks the same map. Three states are used: 3 while binding, 1 once connected and
 * 2 when not connected.
 */
package garteto.account;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import garteto.stats.ConnectionTracker;

public final class ServiceBinder implements ServiceConnection, ServiceBindingOwner {
	public final ConnectionManager.ConnectionKey request;
	// 状态 连接情况
	public int connectionState;
	public boolean isBound;
	// 连接这个Service设置的Connection列表
	public final Map<ServiceConnection, ServiceConnection> connections;
	public ComponentName componentName;
	public IBinder binder;
	public final ServiceSupervisor host;
	
	public ServiceBinder(final ServiceSupervisor serviceSupervisor, final ConnectionManager.ConnectionKey request) {
		this.host = serviceSupervisor;
		this.request = request;
		this.connections = new HashMap<ServiceConnection, ServiceConnection>();
		// Starts in state 2, the same value used after a failed bind or a disconnect.
		this.connectionState = 2;
	}

	public final void bind(final String s) {
		// State 3 marks a bind in progress. It stays 3 after a successful bind until a callback
		// changes it, and drops back to 2 if binding fails.
		this.connectionState = 3;
		final ConnectionTracker tracker = this.host.tracker;
		final Context appContext = this.host.appContext;
		// 构造Intent
		final ConnectionManager.ConnectionKey request = this.request;
		Intent summaryItem;
		// A key without an action is bound by explicit component name, and dynamic lookup is
		// skipped.
		if (request.action == null) {
			summaryItem = new Intent().setComponent(request.componentName);
		}
		else {
			summaryItem = null;
			if (request.useDynamicLookup) {
				final Bundle bundle = new Bundle();
				bundle.putString("serviceActionBundleKey", request.action);
				Bundle bundle2 = null;
				try {
					// Dynamic lookup asks the content provider at serviceLookupUri to resolve the
					// action. An IllegalArgumentException is swallowed and leaves bundle2 null.
					bundle2 = appContext.getContentResolver().call(ConnectionManager.ConnectionKey.serviceLookupUri, "serviceIntentCall", null, bundle);
				}
				catch (IllegalArgumentException ex) {
					String.valueOf(ex).length();
				}
				if (bundle2 != null) {
					summaryItem = (Intent)bundle2.getParcelable("serviceResponseIntentKey");
				}
				if (summaryItem == null) {
					final String action = request.action;
					if (action.length() != 0) {
						"Dynamic lookup for intent failed for action: ".concat(action);
					}
					else {
						new String("Dynamic lookup for intent failed for action: ");
					}
				}
			}
			// 动态查找失败时按 action 和包名构造
			if (summaryItem == null) {
				// Reached both when dynamic lookup is off and when it produced no intent. The
				// package name limits the action to that one package.
				summaryItem = new Intent(request.action).setPackage(request.packageName);
			}
		}
		// 尝试远程建立连接
		final boolean doBind = tracker.doBind(appContext, s, summaryItem, this, this.request.bindFlags);
		this.isBound = doBind;
		if (doBind) { // 成功的bind
			// The timeout message carries the request as its object, which lets removeMessages(1,
			// request) in the callbacks cancel it. If neither callback arrives, it fires after
			// host.maxWaitMs.
			final Message handler = this.host.handler.obtainMessage(1, this.request);
			this.host.handler.sendMessageDelayed(handler, this.host.maxWaitMs);
		}
		else {
			this.connectionState = 2;
			try {
				// After a failed bind this releases any registration, and the
				// IllegalArgumentException Android throws for an unregistered connection is
				// ignored.
				this.host.tracker.unbindService(this.host.appContext, this);
			}
			catch (IllegalArgumentException ex2) {
			}
		}
	}

	// 链接状态发生变化的回调
	@Override
	public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
		// The host's map lock makes the timeout cancel, the field updates and the fan-out one step
		// with respect to other code holding that lock.
		synchronized (this.host.connections) {
			// 在connection状态变化的时候，去除一个限时VALUE的延迟
			this.host.handler.removeMessages(1, this.request);
			this.binder = binder;
			this.componentName = componentName;
			// Every registered connection is notified before state becomes 1, so under the lock
			// state 1 is seen only after all of them have the binder.
			final Iterator<ServiceConnection> iterator = this.connections.values().iterator();
			while (iterator.hasNext()) {
				iterator.next().onServiceConnected(componentName, binder);
			}
			this.connectionState = 1;
		}
	}

	@Override
	public final void onServiceDisconnected(final ComponentName componentName) {
		synchronized (this.host.connections) {
			this.host.handler.removeMessages(1, this.request);
			// The binder is cleared but componentName is kept, and the listeners hear about the
			// disconnect before state returns to 2.
			this.binder = null;
			this.componentName = componentName;
			final Iterator<ServiceConnection> iterator = this.connections.values().iterator();
			while (iterator.hasNext()) {
				iterator.next().onServiceDisconnected(componentName);
			}
			this.connectionState = 2;
		}
	}
}
