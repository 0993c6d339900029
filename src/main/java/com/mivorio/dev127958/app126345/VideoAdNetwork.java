package com.mivorio.dev127958.app126345;

/**
 * No SDK for this network is part of this build: it never shows.
 */
public final class VideoAdNetwork extends UnavailableAdNetwork {
}
