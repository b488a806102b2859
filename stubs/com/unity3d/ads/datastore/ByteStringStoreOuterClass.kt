// Stand-in for the Unity Ads SDK's byte-string store message (not served here): the bytes a data store keeps.
package com.unity3d.ads.datastore

object ByteStringStoreOuterClass {
    class ByteStringStore(val data: ByteArray)
}
