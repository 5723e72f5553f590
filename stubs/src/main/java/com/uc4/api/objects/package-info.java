// Stand-in for the engine's client API: every object class here is read from and written to the
// stand-in's store through its fields.
@XmlAccessorType(XmlAccessType.FIELD)
package com.uc4.api.objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
