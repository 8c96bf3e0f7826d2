/*
 * Wraps a Collection as a FreeMarker template model. The object must be a Collection and the
 * wrapper a Schema, or the casts throw ClassCastException.
 */
package com.jalleno.seasons;

import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateModel;

import java.util.Collection;

public final class CollectionWrapperFactory implements WrapperFactory {

	@Override
	public TemplateModel createWrapper(Object object, ObjectWrapper config) {
        return new CollectionWrapper((Collection) object, (Schema) config);
	}

}
