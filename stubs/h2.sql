-- H2 only: Oracle's TO_TIMESTAMP accepts a value without fractional seconds against a '.ff' format.
CREATE ALIAS TO_TIMESTAMP FOR 'com.solretec.pub.db.OracleFunctions.toTimestamp';
