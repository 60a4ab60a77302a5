package app.transform;

import android.content.Context;

import java.security.MessageDigest;

import imaging.Transformation;

import resource.Resource;

/**
 * Stateless pass-through transformation; one shared instance is enough.
 */
public final class IdentityTransform implements Transformation {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    /**
     * Adds nothing to the digest, so cache keys match the untransformed resource.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final Resource transform(Context context, Resource resource, int width, int height) {
        return resource;
    }
}
