/*
 * Stand-in for the reader engine's process-wide store; nothing here reads it.
 */
package com.bytedance.novel.proguard

class ReaderStore
