package vn.elteren.smss.next.data
