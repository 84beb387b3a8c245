package vn.elteren.smss.next.data;

import app.collect.Intrinsics;

import app.sending.Ranges;

import app.sms.util.BiffException;
import app.sms.util.BiffStreamReader;
import app.sms.util.Sheet;
import app.sms.util.Workbook;
import app.sms.util.WorkspaceHelper;

import app.tasks.Charsets;
import app.tasks.StringUtils;

import logging.Logger;

import biff.reader.BiffUtils;

import workbook.Cell;
import workbook.FormulaCell;
import workbook.NumberCell;
import workbook.WorkbookSettings;

import support.Caches;
import support.IoUtils;

import resources.Closeables;

import adapters.EnumerationSequence;

import core.IndexedItem;

import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.IterableUtils;

import ranges.IntRange;
import ranges.IntRangeIterator;
import ranges.IntStepRange;

import sequences.Sequences;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Turns an uploaded XLSX, XLS or CSV file into an ImportTable and decodes workspace backups. Each
 * input is bounded in size before it is read or while it is read.
 */
public abstract class ExcelReader {

    /**
     * Decodes a workspace backup, which must carry format "smss-workspace" and version 1. A
     * missing version reads as 0 through optInt and is rejected.
     */
    public static Workspace decode(String raw) throws JSONException {
        JSONObject j = new JSONObject(raw);
        boolean format = Intrinsics.areEqual(j.optString("format"), "smss-workspace");
        if (!format || j.optInt("version") != 1) {
            throw new IllegalArgumentException("Không phải bản sao lưu SMSS được hỗ trợ");
        }
        JSONArray customers = j.getJSONArray("customers");
        JSONArray messages = j.getJSONArray("templates");
        // Allows at most 20,000 customers and requires exactly nine templates.
        if ((customers.length() > 20000) || messages.length() != 9) {
            throw new IllegalArgumentException("Bản sao vượt giới hạn hoặc thiếu 9 mẫu tin");
        }
        int customersIndex = 0;
        int customersLength = customers.length();
        ArrayList<Customer> customerList = new ArrayList<Customer>(customersLength);
        while (customersIndex < customersLength) {
            int customerIndex = customersIndex++;
            JSONObject obj = customers.getJSONObject(customerIndex);
            JSONArray arr = obj.getJSONArray("fields");

            String id = obj.getString("id");
            int idLength = id.length();
            // Each customer needs an id of 1 to 100 characters and exactly ten fields. Every field
            // and the legacy message are capped at 32,767 characters.
            if (1 > idLength || idLength >= 101 || (arr.length() != 10)) {
                throw new IllegalArgumentException("Cấu trúc khách hàng không hợp lệ");
            }
            ArrayList<String> values = new ArrayList<String>(10);
            int valuesIndex = 0;
            int arr2 = 0;
            while (valuesIndex < 10) {
                ++valuesIndex;
                String string = arr.getString(arr2++);
                if (string.length() > 32_767) {
                    throw new IllegalArgumentException("Ô dữ liệu quá dài");
                }
                values.add(string);
            }
            // optString yields "" when legacyMessage is absent.
            String legacy = obj.optString("legacyMessage");
            if (legacy.length() > 32_767) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            customerList.add(new Customer(id, legacy, values));
        }
        Collection<Customer> customerCollection = customerList;
        Collection<String> customerNames = new ArrayList<String>(IterableUtils.
                sizeOrDefault(customerCollection, 10));
        Iterator<Customer> customer = customerCollection.iterator();
        while (customer.hasNext()) {
            String id = customer.next().getId();
            customerNames.add(id);
        }
        // Ids must be unique, which is checked by comparing the size of the id set with the list
        // size.
        if (CollectionUtils.toSet(customerNames).size() != customerList.size()) {
            throw new IllegalArgumentException("ID khách hàng bị trùng");
        }
        int templatesIndex = 0;
        ArrayList templateList = new ArrayList(9);
        while (templatesIndex < 9) {
            int templateIndex = templatesIndex++;
            String string = messages.getString(templateIndex);
            if (string.length() > 32_767) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            templateList.add(string);
        }
        JSONObject abc = j.getJSONObject("preferences");
        JSONArray optJSONArray = abc.optJSONArray("randomTemplateSlots");
        int rangeStart = 1;
        List<Integer> randomSlots;
        // Without randomTemplateSlots, the slots come from IntStepRange(1, 9, 1). Any entries that
        // are given must be integers, or getInt throws JSONException.
        if (optJSONArray == null) {
            randomSlots = CollectionUtils.toList(new IntStepRange(rangeStart, 9, rangeStart));
        } else {
            Collection<Integer> optCollection = new ArrayList<Integer>(optJSONArray.length());
            int optIndex = -1;
            int optIndex2 = optJSONArray.length();
            while (++optIndex < optIndex2) {
                Integer n = optJSONArray.getInt(optIndex);
                optCollection.add(n);
            }
            randomSlots = (List) optCollection;
        }
        // Duplicate slots jump to the throw at the end of the method. Otherwise every slot must
        // lie between 1 and 9.
        if (CollectionUtils.toSet(randomSlots).size() != randomSlots.size()) {
        } else {
            if (!randomSlots.isEmpty()) {
                Collection slots = randomSlots;
                Iterator it = slots.iterator();
                while (it.hasNext()) {
                    Object element = it.next();
                    int n = ((Number) element).intValue();
                    if (!(rangeStart <= n && n < 10)) {
                        throw new IllegalArgumentException("Nhóm mẫu random không hợp lệ");
                    }
                }
            }
            boolean virtual = abc.getBoolean("virtual");
            boolean random = abc.getBoolean("random");
            boolean limit = abc.getBoolean("limited");
            int limited = abc.getInt("limit");
            int delay = abc.getInt("delay");
            int failures = abc.getInt("failures");
            boolean updates = abc.getBoolean("updates");
            Preferences pr = new Preferences(virtual, random, limit, limited, delay, failures,
                    updates, randomSlots);
            // activeTemplate is a 0-based index into the nine templates, so it ranges from 0 to 8.
            // Random mode needs at least one slot, and limit, delay and failures must all be
            // positive.
            int active = j.getInt("activeTemplate");
            if (active < 0 || active >= 9 || pr.getRandom() && randomSlots.isEmpty() ||
                    pr.getLimit() <= 0 || pr.getDelay() <= 0 || pr.getFailures() <= 0) {
                throw new IllegalArgumentException("Cài đặt sao lưu không hợp lệ");
            }
            // The exclusion object is passed on as its JSON text, or as null when absent.
            String exclusion = j.has("exclusion") ? j.getJSONObject("exclusion").toString() : null;
            return new Workspace(true, customerList, templateList, active, pr, WorkspaceHelper.decode(exclusion));
        }
        throw new IllegalArgumentException("Nhóm mẫu random không hợp lệ");
    }
}
