/*
 * Loads the feature entry object of a separately installed package into this process and returns
 * it as the SDK feature interface. loadFeature gets the package's context from the nested holder,
 * loads the implementation class through that context's class loader and calls its two-Context
 * constructor with the caller and package contexts. The holder keeps one package context per
 * caller context under a lock, verifies the package signer before use and points the package
 * loader's parent at the caller's loader. Caught failures of the reflective chain are turned into
 * the SDK's fatal exception.
 */
package app.feature;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.huawei.featurelayer.sharedfeature.xrkit.sdk.IXrKitFeature;
import com.huawei.featurelayer.sharedfeature.xrkit.sdk.exceptions.XrKitFatalException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class RemoteLoader {
    /**
     * Each loader owns its holder, so separate instances do not share the cached context.
     */
    public RemoteContextHolder contextHolder = new RemoteContextHolder();

    public IXrKitFeature loadFeature(Context activityContext) {
        if (activityContext != null) {
            String reason = null;
            try {
                Context xrKitContext = this.contextHolder.resolvePackageContext(activityContext);
                Log.d("XrKit_XrKitRemoteLoader", "native " + xrKitContext.getApplicationInfo().nativeLibraryDir);
                // Loading goes through a loader whose parent is the caller's loader, so the
                // returned object's interface matches the caller's IXrKitFeature.
                Class<?> impl = xrKitContext.getClassLoader().loadClass("com.huawei.featurelayer.sharedfeature.xrkit.XrKitFeatureImpl");
                Object featureImpl = impl.getConstructor(Context.class, Context.class).newInstance(activityContext, xrKitContext);
                // A constructed object that is not an IXrKitFeature leaves reason null and reaches
                // the fatal exception below.
                if (featureImpl instanceof IXrKitFeature) {
                    return (IXrKitFeature) featureImpl;
                }
            } catch (PackageManager.NameNotFoundException e) {
                reason = "XRKit package is not found";
            } catch (NoSuchFieldException e) {
                reason = "NoSuchFieldException " + e.getMessage();
            } catch (IllegalAccessException e) {
                reason = "IllegalAccessException " + e.getMessage();
            } catch (ClassNotFoundException e) {
                reason = "ClassNotFoundException " + e.getMessage();
            } catch (NoSuchMethodException e) {
                reason = "NoSuchMethodException " + e.getMessage();
            } catch (InvocationTargetException e) {
                reason = "InvocationTargetException " + e.getMessage();
            } catch (InstantiationException e) {
                reason = "InstantiationException " + e.getMessage();
            }
            // Each caught checked exception becomes this fatal exception carrying its class name
            // and message.
            throw new XrKitFatalException(reason);
        }
        // A null context is refused before anything is loaded.
        throw new IllegalArgumentException();
    }

    public static class RemoteContextHolder {
        public Context lastContext;
        public final Object lock = new Object();
        public Context packageContext;

        public RemoteContextHolder() {
        }

        /**
         * Returns the XR Kit package context, recreating it when the caller context changes.
         * The package class loader's parent is redirected to the caller's class loader.
         */
        public Context resolvePackageContext(Context activityContext) throws PackageManager.NameNotFoundException, IllegalAccessException, NoSuchFieldException {
            boolean shouldRefreshContext;
            synchronized (this.lock) {
                // Reference comparison means that passing another context object, even for the
                // same activity, rebuilds the package context.
                if (activityContext != this.lastContext) {
                    Log.w("XrKit_XrKitRemoteLoader", "detected context changed, using new context.");
                    this.lastContext = activityContext;
                    shouldRefreshContext = true;
                } else {
                    shouldRefreshContext = false;
                }
                if (this.packageContext == null || shouldRefreshContext) {
                    // The call throws NameNotFoundException when the package is not installed,
                    // which loadFeature reports as the package not being found.
                    Context xrKitContext = this.lastContext.createPackageContext("com.huawei.featurelayer.sharedfeature.xrkit", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                    // The package's code runs in this process, so it is loaded only when its signer is
                    // the one named in the xrkit_conf asset.
                    if (!SignatureVerifier.verifySignature(this.lastContext)) {
                        // When the signer does not match, the new context is dropped without being
                        // stored.
                        throw new IllegalAccessException("XRKit signature is not verified");
                    }
                    Log.d("XrKit_XrKitRemoteLoader", "XRKit context " + xrKitContext);
                    ClassLoader contextClassLoader = xrKitContext.getClassLoader();
                    Field parentField = ClassLoader.class.getDeclaredField("parent");
                    parentField.setAccessible(true);
                    // Parent-first delegation then sends lookups of classes shared with the
                    // caller, such as the SDK interfaces, to the caller's loader.
                    parentField.set(contextClassLoader, this.lastContext.getClassLoader());
                    this.packageContext = xrKitContext;
                }
                return this.packageContext;
            }
        }
    }
}
