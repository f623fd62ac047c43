package garteto.ads;

import garteto.formats.MediaContent;

public final class NativeMediaContent implements MediaContent {

	public final Session session;

	public NativeMediaContent(Session session) {
		this.session = session;
	}

}
