// Stand-in for the Mono for Android runtime's peer interface: the runtime is the host and is not rebuilt.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
