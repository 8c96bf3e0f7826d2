package com.jalleno.seasons;

import java.util.Collection;

public final class CollectionWrapperFactory implements WrapperFactory {

	@Override
	public Wrapper createWrapper(Object object, Config config) {
        // Both casts are unchecked. Any other argument types throw ClassCastException.
        return new CollectionWrapper((Collection) object, (Schema) config);
	}

}
