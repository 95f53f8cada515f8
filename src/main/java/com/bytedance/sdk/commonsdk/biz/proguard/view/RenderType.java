package com.bytedance.sdk.commonsdk.biz.proguard.view;

/**
 * Three rendering modes selectable by name: surface, texture and image.
 */
public enum RenderType {
    surface,
    texture,
    image,
}
