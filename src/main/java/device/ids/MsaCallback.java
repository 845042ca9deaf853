/*
 * Gets an OAID from the MdidSdkHelper library without compiling against it. fetchOaid builds a
 * dynamic proxy for the listener interface, which it loads by name, with this object as the
 * proxy's handler. It passes the proxy to InitSdk and then waits on a one-slot queue. When the
 * library calls OnSupport on the proxy, invoke reads the id from the second argument and offers it
 * to that queue, which wakes the waiting caller.
 */
package device.ids;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class MsaCallback implements InvocationHandler {

    private Context appContext;
    BlockingQueue oaidQueue;

    public MsaCallback(Context context) {
        oaidQueue = null;
        this.appContext = context.getApplicationContext();
    }

    private Object createProxy(Class listenerClass) {
        Object listener = null;
        try {
            listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, this);
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
        return listener;
    }

    private Class getListenerClass() {
        return ReflectionUtils.classForName("com.bun.miitmdid.interfaces.IIdentifierListener");
    }

    private Object initSdk(Class listenerClass, Object proxy) {
        if (listenerClass == null || proxy == null) return null;
        try {
            return ReflectionUtils.invokeStatic("com.bun.miitmdid.core.MdidSdkHelper",
                    "InitSdk", new Class[]{Context.class, boolean.class, listenerClass}, appContext, true,
                    proxy);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private void handleResponse(Object response) {
        if (response == null) return;
        final int res = (Integer) response;
        switch (res) {
            default:
                new StringBuilder().append("MSA Response: ").append(res);
        }
    }

    public String fetchOaid(long timeout) throws InterruptedException {
        // The queue is created before InitSdk so that a listener call arriving during InitSdk
        // already finds it. Its capacity of one keeps only the first id offered.
        oaidQueue = new LinkedBlockingQueue(1);

        Class listenerClass = getListenerClass();
        if (listenerClass ==  null) {
            // Returns empty when the library is absent, whereas a timeout below returns null.
            return "";
        }

        Object listener = createProxy(listenerClass);
        if (listener == null) {
            return "";
        }

        Object callResponse = initSdk(listenerClass, listener);
        handleResponse(callResponse);

        // Blocks for at most timeout milliseconds; for example, 3000 gives up after three seconds.
        Object oaid = oaidQueue.poll(timeout, TimeUnit.MILLISECONDS);
        return (String) oaid;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method == null) {
            return null;
        }
        String methodName = method.getName();
        if (methodName == null) {
            return null;
        }
        if (args == null) {
            args = new Object[0];
        }
        // Every other proxied method gets null back.
        if (methodName.equals("OnSupport")) {
            if (!(args[0] instanceof Boolean)) {
                return null;
            }
            Object oaidIds = ReflectionUtils.invokeInstance(args[1], "getOAID", null);
            if (oaidIds == null) {
                // Offers empty rather than null, which the queue would reject, so the waiter wakes
                // at once instead of timing out.
                oaidQueue.offer("");
            } else {
                new StringBuilder().append("MSA OAID: ").append(oaidIds);
                oaidQueue.offer((String) oaidIds);
            }
        }
        return null;
    }
}
