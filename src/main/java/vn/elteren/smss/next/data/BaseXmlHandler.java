/*
 * Base SAX handler for every workbook part: a request to resolve an external entity, or the start
 * of any DTD, fails the parse with SAXException, and both methods are final so subclasses keep
 * this.
 */
package vn.elteren.smss.next.data;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

abstract class BaseXmlHandler extends DefaultHandler2 {

    @Override
    public final InputSource resolveEntity(String publicId, String systemId) throws SAXException {
        throw new SAXException("Không đọc liên kết XML bên ngoài");
    }

    @Override
    public final void startDTD(String name, String publicId,
            String systemId) throws SAXException {
        throw new SAXException("Không hỗ trợ DTD trong Excel");
    }
}
