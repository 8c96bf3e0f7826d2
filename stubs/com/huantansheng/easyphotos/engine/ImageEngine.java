// Stand-in for EasyPhotos' ImageEngine (the album's image loader); the stand-in album draws no
// thumbnails, so it calls none of the engine's methods.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
