/*
 * Builds AR scene views from classes of a separately installed package that is loaded into this
 * process. createArSceneView asks the nested holder for that package's context, loads the scene
 * view class through the context's class loader and constructs it reflectively with the caller and
 * package contexts. The holder caches one package context per caller context under a lock, checks
 * the package signer before storing it and rewires the package loader's parent so shared interface
 * types come from the caller. The listener and face view entry points always throw the
 * too-old-service exception.
 */
package app.feature;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.huawei.featurelayer.sharedfeature.xrkit.sdk.IArFaceView;
import com.huawei.featurelayer.sharedfeature.xrkit.sdk.IArSceneView;
import com.huawei.featurelayer.sharedfeature.xrkit.sdk.IXrKitFeature;
import com.huawei.featurelayer.sharedfeature.xrkit.sdk.exceptions.XrKitUnavailableServiceApkTooOldException;
import com.huawei.featurelayer.sharedfeature.xrkit.sdk.listener.IFeatureEventListener;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class LocalFeatureImpl implements IXrKitFeature {
    /**
     * Each instance has its own holder, so separate instances never share a cached package
     * context.
     */
    public LocalContextHolder contextHolder = new LocalContextHolder();

    @Override // com.huawei.featurelayer.sharedfeature.xrkit.sdk.IXrKitFeature
    public IArSceneView createArSceneView(Context activityContext) {
        if (activityContext != null) {
            String reason = null;
            try {
                // Resolving may rebuild the cached context and throws the checked exceptions
                // caught below.
                Context xrKitContext = this.contextHolder.resolvePackageContext(activityContext);
                Log.d("XrKit_LocalFeatureImpl", "native " + xrKitContext.getApplicationInfo().nativeLibraryDir);
                ClassLoader classLoader = xrKitContext.getClassLoader();

                Class<?> impl = classLoader.loadClass("com.huawei.featurelayer.sharedfeature.xrkit.ArSceneView");
                // The loaded class must declare a constructor of exactly two Context parameters,
                // taking the caller's context first and the package context second.
                Object featureImpl = impl.getConstructor(Context.class, Context.class).newInstance(activityContext, xrKitContext);

                // The cast only passes when the object's interface is the same Class as the
                // caller's copy, which the parent rewiring in the holder arranges; an object of
                // any other type falls through and ends in the IllegalStateException below with a
                // null message.
                if (featureImpl instanceof IArSceneView) {
                    return (IArSceneView) featureImpl;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // The exception's own detail is dropped here, while the other branches keep the
                // message text.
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

            // Every caught checked exception is reported as this unchecked exception; unchecked
            // exceptions are not caught and propagate as they are.
            throw new IllegalStateException(reason);
        }
        // A null caller context is rejected before any loading, with no message.
        throw new IllegalArgumentException();
    }

    @Override // com.huawei.featurelayer.sharedfeature.xrkit.sdk.IXrKitFeature
    public void setFeatureEventListener(IFeatureEventListener listener) {
        // Every call throws, whatever the listener, so callers must expect the exception rather
        // than a registration.
        throw new XrKitUnavailableServiceApkTooOldException();
    }

    @Override // com.huawei.featurelayer.sharedfeature.xrkit.sdk.IXrKitFeature
    public IArFaceView createArFaceView() {
        throw new XrKitUnavailableServiceApkTooOldException();
    }

    /**
     * Caches the package context made for the most recent caller context; resolvePackageContext
     * updates all three fields while holding lock.
     */
    public static class LocalContextHolder {
        public Context lastContext;
        public final Object lock = new Object();
        public Context packageContext;

        public LocalContextHolder() {
        }

        /**
         * Returns the XR Kit package context, recreating it when the caller context changes.
         * The package class loader's parent is redirected to the caller's class loader.
         */
        public Context resolvePackageContext(Context activityContext) throws PackageManager.NameNotFoundException, IllegalAccessException, NoSuchFieldException {
            boolean shouldRefreshContext;
            // Holding the lock makes the compare, rebuild and store one step, so two threads
            // cannot both rebuild or see a half-updated pair of contexts.
            synchronized (this.lock) {
                // Contexts are compared by reference, so a different object for the same activity
                // still counts as a change and forces a rebuild.
                if (activityContext != this.lastContext) {
                    Log.w("XrKit_LocalFeatureImpl", "detected context changed, using new context.");
                    this.lastContext = activityContext;
                    shouldRefreshContext = true;
                } else {
                    shouldRefreshContext = false;
                }
                if (this.packageContext == null || shouldRefreshContext) {
                    // CONTEXT_INCLUDE_CODE gives the returned context a class loader for the
                    // package's code; an uninstalled package throws NameNotFoundException to the
                    // caller.
                    Context xrKitPackageContext = this.lastContext.createPackageContext("com.huawei.featurelayer.sharedfeature.xrkit", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                    // The package's code runs in this process, so it is loaded only when its signer is
                    // the one named in the xrkit_conf asset.
                    if (!SignatureVerifier.verifySignature(this.lastContext)) {
                        // Nothing is stored on failure, and the package context just created is
                        // discarded.
                        throw new IllegalAccessException("XRKit signature is not verified");
                    }
                    Log.d("XrKit_LocalFeatureImpl", "XRKit context: " + xrKitPackageContext);
                    ClassLoader contextClassLoader = xrKitPackageContext.getClassLoader();
                    // Reads the private parent field that ClassLoader declares; a runtime without
                    // that field throws NoSuchFieldException.
                    Field parentField = ClassLoader.class.getDeclaredField("parent");
                    parentField.setAccessible(true);
                    // With parent-first delegation, classes present in both the caller and the
                    // package, such as the SDK interfaces, now resolve through the caller's
                    // loader, so the instanceof check in createArSceneView sees one type.
                    parentField.set(contextClassLoader, this.lastContext.getClassLoader());
                    this.packageContext = xrKitPackageContext;
                }
                // On a repeated call with the same caller context this cached context is returned
                // again, so one loader and its loaded classes are reused.
                return this.packageContext;
            }
        }
    }
}
