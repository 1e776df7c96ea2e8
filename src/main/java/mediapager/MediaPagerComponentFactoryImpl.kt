package mediapager

import conversation.FiveDependencies

/** The media pager component factory. */
class MediaPagerComponentFactoryImpl(@JvmField val dependencies: FiveDependencies)
